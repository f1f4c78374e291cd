/*
 * Shows a list of profile parameters as item views stacked in a vertical layout that wraps to
 * their height. setParamList reuses item children that already exist, appends new ones as needed
 * and binds each parameter to one of them. A parameter whose id is "car" uses the stored car.
 * Leftover children are then removed, and child index 0 is never touched. warningTextView is bound
 * by the subclass after inflation, so the warning setters need the layout inflated first.
 */
package com.bratevan.net.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.bratevan.net.adapters.PropertyListAdapter;

import belrevia.core.utils.domain.models.my_profile.ExtParam;
import belrevia.core.utils.domain.models.my_profile.automobile.Car;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EViewGroup;

/**
 * Vertical layout that holds one item view per property and wraps its height to them.
 */
@EViewGroup

public class ExpandableHeightListView extends LinearLayout {

    private PropertyListAdapter adapter;
    private boolean myProfile;
    private List paramList=new ArrayList();
    private Car car;

    TextView warningTextView;

    public ExpandableHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setOrientation(LinearLayout.VERTICAL);
    }

    public PropertyListAdapter getAdapter() {
        return adapter;
    }

    public Car getCar() {
        return car;
    }

    public List<ExtParam> getParamList() {
        return paramList;
    }

    public void setCar(Car car) {
        this.car = car;
    }

    public void setMyProfile(boolean myProfile) {
        this.myProfile = myProfile;
    }

    public void setParamList(List<ExtParam> paramList) {

        this.paramList=paramList;
        PropertyViewItem propertyViewItem;
        // i is incremented before use, so items sit at child indices 1 to n. With three parameters
        // and six children, indices 1 to 3 are rebound and removeViews(4, 2) drops indices 4 and
        // 5. With one child, items are appended at 1, 2 and 3, and removeViews(4, 0) removes
        // nothing.
        int i=0;
        for(ExtParam extParam :paramList){
            i++;
            if(i>getChildCount()-1){
                propertyViewItem=PropertyViewItem_.build(getContext());
                propertyViewItem.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                addView(propertyViewItem,getChildCount());
            }else{

                propertyViewItem=(PropertyViewItem)getChildAt(i);
            }
            // The car binding is chosen only when the property id is exactly "car" and setCar has
            // supplied a non-null car; otherwise the plain bind is used.
            if(extParam.getPropertyId()!= null && extParam.getPropertyId().equals("car") && car !=null){
                propertyViewItem.bindCar(extParam, car,myProfile);
            }else {
                propertyViewItem.bind(extParam, myProfile);
            }

            propertyViewItem.setVisibility(extParam.getHidden()? GONE:VISIBLE);
        }
        removeViews(paramList.size()+1,getChildCount()-paramList.size()-1);
    }

    public void setWarningText(@StringRes int warningTextId) {
        warningTextView.setText(warningTextId);
        warningTextView.setVisibility(View.VISIBLE);
    }

    public void setWarningText(String warningText) {
        warningTextView.setText(warningText);
        // An empty string hides the warning, while the resource overload above always shows it.
        warningTextView.setVisibility(warningText.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
