package com.melranor.reference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.melranor.reference.fragments.goods.CatalogFragment_;
import com.melranor.reference.fragments.goods.PreCartFragment;

import org.junit.Test;

public class ShopTest extends AppTestBase {

  @Test public void startsOnCatalogAndOpensCart() {
    assertTrue(screen() instanceof CatalogFragment_);
    assertEquals("Catalog", activity.getTitle().toString());
    RecyclerView list = find(R.id.list_catalog_items);
    assertEquals(5, list.getAdapter().getItemCount());
    tapActionBar(R.id.action_cart);
    assertTrue(screen() instanceof PreCartFragment);
  }
}
