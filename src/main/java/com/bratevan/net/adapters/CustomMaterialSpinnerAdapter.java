/*
 * Spinner adapter that draws each item's toString text in a custom row layout, recycling rows
 * through a ViewHolder kept in the row's tag. A new row gets the medium-contrast text colour, and
 * right-to-left text when the layout direction is right-to-left. A reused row skips that styling
 * and only gets new text.
 */
package com.bratevan.net.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bratevan.net.ui.views.custommaterialspinner.MaterialSpinnerAdapter;

import date123.me.dating.app.R;

import java.util.List;

public class CustomMaterialSpinnerAdapter<T> extends MaterialSpinnerAdapter {

    private final Context context;

    /**
     * Caches the row's TextView so a recycled row needs no further findViewById lookup.
     */
    private static class ViewHolder {
        private TextView textView;

        private ViewHolder(TextView textView) {
            this.textView = textView;
        }
    }

    public CustomMaterialSpinnerAdapter(Context context, List<T> items) {
        super(context, items);
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.custom_material_spinner_item_layout, parent, false);
            textView = (TextView) convertView.findViewById(R.id.text1);
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_medium_contrast));
            if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                textView.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            convertView.setTag(new ViewHolder(textView));
        } else {
            // Every recycled convertView is expected to come from the branch above, because its
            // tag is cast straight to ViewHolder.
            textView = ((ViewHolder) convertView.getTag()).textView;
        }
        textView.setText(getItem(position).toString());
        return convertView;
    }
}
