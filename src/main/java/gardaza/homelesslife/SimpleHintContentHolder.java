/*
 * Hint content for the hint library. A vertical block holds a title and a text, each styled by a
 * text appearance resource. The block's padding comes from four dimension resources. A Builder
 * fills in one holder field by field, and getView later reads those fields to build the views.
 */
package gardaza.homelesslife;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanfuentes.hintcase.HintCase;
import com.joanfuentes.hintcase.HintContentHolder;

/**
 * Hint block with a title and a text, each in its own text style, kept off the edges by the four
 * margins given as dimension resources.
 */
public class SimpleHintContentHolder extends HintContentHolder {
    private CharSequence contentTitle;
    private CharSequence contentText;
    private int titleStyle;
    private int contentStyle;
    /**
     * Resource ids in the order left, top, right, bottom.
     */
    private int[] marginIds;

    @Override
    public View getView(Context context, HintCase hintCase, ViewGroup parent) {
        Resources resources = context.getResources();
        LinearLayout block = new LinearLayout(context);
        block.setOrientation(LinearLayout.VERTICAL);
        // marginIds is only set by setMarginByResourcesId; without that call this line throws a
        // NullPointerException.
        block.setPadding(resources.getDimensionPixelSize(marginIds[0]), resources.getDimensionPixelSize(marginIds[1]),
                resources.getDimensionPixelSize(marginIds[2]), resources.getDimensionPixelSize(marginIds[3]));
        // The title is added first, so it sits above the text in the vertical block.
        block.addView(textView(context, contentTitle, titleStyle));
        block.addView(textView(context, contentText, contentStyle));
        return block;
    }

    private TextView textView(Context context, CharSequence text, int style) {
        TextView textView = new TextView(context);
        // The style is applied before the text is set.
        textView.setTextAppearance(context, style);
        textView.setText(text);
        return textView;
    }

    public static class Builder {
        /**
         * Every setter writes into this single holder, and build returns that same object. A
         * setter called after build therefore changes the holder already built.
         */
        private final SimpleHintContentHolder holder = new SimpleHintContentHolder();

        public Builder(Context context) {
        }

        public Builder setContentTitle(CharSequence contentTitle) {
            holder.contentTitle = contentTitle;
            return this;
        }

        public Builder setContentText(CharSequence contentText) {
            holder.contentText = contentText;
            return this;
        }

        public Builder setTitleStyle(int titleStyle) {
            holder.titleStyle = titleStyle;
            return this;
        }

        public Builder setContentStyle(int contentStyle) {
            holder.contentStyle = contentStyle;
            return this;
        }

        /**
         * Keeps the four ids for getView to resolve into pixels.
         */
        public Builder setMarginByResourcesId(int left, int top, int right, int bottom) {
            holder.marginIds = new int[]{left, top, right, bottom};
            return this;
        }

        public SimpleHintContentHolder build() {
            return holder;
        }
    }
}
