// Stand-in for the HintCase library (com.joanfuentes.hintcase, not served here): makes the view
// with a hint's text, which HintCase places beside the target.
package com.joanfuentes.hintcase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class HintContentHolder {
    public abstract View getView(Context context, HintCase hintCase, ViewGroup parent);
}
