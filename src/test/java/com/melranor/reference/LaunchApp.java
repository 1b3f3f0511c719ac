/*
 * Draws the launcher screen into a bitmap, writes it to target/app-start.png and prints the screen
 * title.
 */
package com.melranor.reference;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: the launcher screen's title, and a picture of it in target/. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class LaunchApp extends AppTestBase {

  @Test public void launch() throws Exception {
    View window = activity.getWindow().getDecorView();
    // Native graphics mode makes draw() paint real pixels. At xxhdpi (3 px per dp) the screen is
    // about 1233 × 2193 px.
    Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(picture));
    // target/ must exist under the working directory, or FileOutputStream throws.
    try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen title: " + activity.getTitle() + "; picture: target/app-start.png");
  }
}
