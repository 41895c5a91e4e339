/*
 * Turns an emoji input filter and an emoji transformation method on or off for one TextView. The
 * public object is always a ConditionalTransformation. It forwards calls to an
 * EnabledTransformation only while EmojiCompatState reports enabled; otherwise it passes filters
 * and methods through unchanged and only records the enabled flag. EnabledTransformation rewrites
 * the view's current filter array and transformation method, adding its own pieces when enabled
 * and stripping them when disabled.
 */
package o;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextViewTransformation {
    /**
     * Set once in the constructor, and always a ConditionalTransformation.
     */
    public final TransformationBase impl;

    public TextViewTransformation(TextView textView) {
        // A null textView throws NullPointerException with this message.
        androidx.core.util.Preconditions.checkNotNull(textView, "textView cannot be null");
        this.impl = new ConditionalTransformation(textView);
    }

    /**
     * Default behaviour: reports disabled, does nothing, and returns inputs unchanged.
     */
    public static class TransformationBase {
        TransformationBase() {
        }

        public boolean isEnabled() {
            return false;
        }

        public void setEnabled(boolean z) {
        }

        void apply() {
        }

        public InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            return inputFilterArr;
        }

        public void onEnabledChanged(boolean z) {
        }

        public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
            return transformationMethod;
        }
    }

    static class EnabledTransformation extends TransformationBase {
        private boolean enabled;
        private final EmojiInputFilter filter;
        private final TextView textView;

        EnabledTransformation(TextView textView) {
            this.textView = textView;
            // Starts enabled, but nothing reaches the view until apply or setEnabled is called.
            this.enabled = true;
            // One filter instance per view. addFilter compares by identity against this exact
            // object.
            this.filter = new EmojiInputFilter(this.textView);
        }

        @Override
        void apply() {
            // Passes in the view's current method so that any existing method ends up inside the
            // wrapper.
            this.textView.setTransformationMethod(wrapTransformation(this.textView.getTransformationMethod()));
        }

        private void applyFilters() {
            this.textView.setFilters(filterInputs(this.textView.getFilters()));
        }

        @Override
        public InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            if (!this.enabled) {
                return removeFilter(inputFilterArr);
            }
            return addFilter(inputFilterArr);
        }

        /**
         * Returns the same array if this exact filter is already present; otherwise it returns a
         * copy with the filter appended, e.g. [a, b] becomes [a, b, filter].
         */
        private InputFilter[] addFilter(InputFilter[] inputFilterArr) {
            int length = inputFilterArr.length;
            for (InputFilter inputFilter : inputFilterArr) {
                if (inputFilter == this.filter) {
                    return inputFilterArr;
                }
            }
            InputFilter[] inputFilterArr2 = new InputFilter[(inputFilterArr.length + 1)];
            System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, length);
            inputFilterArr2[length] = this.filter;
            return inputFilterArr2;
        }

        /**
         * Removes every EmojiInputFilter, not only this instance. For [a, E1, b, E2] the found
         * keys are {1, 3}, the new length is 2, and the result is [a, b].
         */
        private InputFilter[] removeFilter(InputFilter[] inputFilterArr) {
            SparseArray<InputFilter> findEmojiFilters = findEmojiFilters(inputFilterArr);
            if (findEmojiFilters.size() == 0) {
                return inputFilterArr;
            }
            int length = inputFilterArr.length;
            InputFilter[] inputFilterArr2 = new InputFilter[(inputFilterArr.length - findEmojiFilters.size())];
            int i = 0;
            int i2 = 0;
            while (i < length) {
                if (findEmojiFilters.indexOfKey(i) < 0) {
                    inputFilterArr2[i2] = inputFilterArr[i];
                    i2++;
                }
                i++;
            }
            return inputFilterArr2;
        }

        private SparseArray<InputFilter> findEmojiFilters(InputFilter[] inputFilterArr) {
            SparseArray<InputFilter> sparseArray = new SparseArray<>(1);
            for (int i = 0; i < inputFilterArr.length; i++) {
                InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            return sparseArray;
        }

        @Override
        public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
            return this.enabled ? addTransformation(transformationMethod) : removeTransformation(transformationMethod);
        }

        private TransformationMethod removeTransformation(TransformationMethod transformationMethod) {
            // Unwraps a single level of wrapper, giving back the method it was created around.
            return transformationMethod instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod) transformationMethod).original : transformationMethod;
        }

        private TransformationMethod addTransformation(TransformationMethod transformationMethod) {
            // Password methods are left unwrapped. An existing emoji wrapper is returned as is, so
            // calling apply repeatedly does not nest wrappers.
            if ((transformationMethod instanceof EmojiTransformationMethod) || (transformationMethod instanceof PasswordTransformationMethod)) {
                return transformationMethod;
            }
            return new EmojiTransformationMethod(transformationMethod);
        }

        @Override
        public void onEnabledChanged(boolean z) {
            // Only true reapplies the transformation; false leaves the view untouched.
            if (z) {
                apply();
            }
        }

        @Override
        public void setEnabled(boolean z) {
            // The flag must be set first, because apply and applyFilters both read it to choose
            // between adding and removing.
            this.enabled = z;
            apply();
            applyFilters();
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        /**
         * Changes the flag without touching the view. Used while bypassed, so the setting takes
         * effect on a later apply.
         */
        void setEnabledFlag(boolean z) {
            this.enabled = z;
        }
    }

    static class ConditionalTransformation extends TransformationBase {
        private final EnabledTransformation delegate;

        ConditionalTransformation(TextView textView) {
            this.delegate = new EnabledTransformation(textView);
        }

        private boolean isBypassed() {
            // Checked on every call, so the result can change between calls as EmojiCompatState
            // changes.
            return !EmojiCompatState.isEnabled();
        }

        @Override
        void apply() {
            if (!isBypassed()) {
                this.delegate.apply();
            }
        }

        @Override
        public InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            if (isBypassed()) {
                return inputFilterArr;
            }
            return this.delegate.filterInputs(inputFilterArr);
        }

        @Override
        public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
            return isBypassed() ? transformationMethod : this.delegate.wrapTransformation(transformationMethod);
        }

        @Override
        public void onEnabledChanged(boolean z) {
            if (!isBypassed()) {
                this.delegate.onEnabledChanged(z);
            }
        }

        @Override
        public void setEnabled(boolean z) {
            if (isBypassed()) {
                this.delegate.setEnabledFlag(z);
            } else {
                this.delegate.setEnabled(z);
            }
        }

        @Override
        public boolean isEnabled() {
            // Reports the delegate's recorded flag, even while bypassed and nothing is applied to
            // the view.
            return this.delegate.isEnabled();
        }
    }
}
