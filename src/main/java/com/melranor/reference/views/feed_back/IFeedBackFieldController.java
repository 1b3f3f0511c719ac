/*
 * Base for feedback-form field controllers, typed by value T and field type F. create picks a
 * subclass by the field's runtime class: only Field.Phone has one, Phone, and any other kind
 * throws IllegalArgumentException naming the class. Subclasses build the field's view in
 * getInnerView and report value changes through listener.
 */
package com.melranor.reference.views.feed_back;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melranor.new_api.models.feedback.Field;

/**
 * Drives one field of the feedback form: makes its view, and reports each change of its value T
 * with whether the value is valid.
 */
public abstract class IFeedBackFieldController<T, F extends Field> {

    public interface OnDataChangedListener<T, F> {
        void onDataChanged(T value, F field, boolean valid);
    }

    /** The controller for a field of the form, by the field's kind. */
    public static IFeedBackFieldController<?, ? extends Field> create(Field field) {
        if (field instanceof Field.Phone) return new Phone((Field.Phone) field);
        throw new IllegalArgumentException("No controller for " + field.getClass().getName());
    }

    protected final F field;
    /**
     * Not set by the constructor, so it stays null until the owner assigns it. The ? super bounds
     * let one listener typed for a wider value or field type serve this controller.
     */
    public OnDataChangedListener<? super T, ? super F> listener;

    public IFeedBackFieldController(F field) {
        this.field = field;
    }

    public abstract View getInnerView(Context context, ViewGroup parent);
}
