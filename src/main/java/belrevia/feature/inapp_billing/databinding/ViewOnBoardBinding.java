// Written by hand in the shape of the view binding of layout view_on_board (no binding compiler runs here).
package belrevia.feature.inapp_billing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import belrevia.feature.inapp_billing.R;
import androidx.viewpager.widget.ViewPager;
import belrevia.feature.inapp_billing.impl.presentation.IabOnBoardPageIndicator;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the view_on_board root along with the pager and page indicator found inside it. Both child
 * fields are non-null once an instance exists, because bind throws before it would construct one
 * with a missing view.
 */
public final class ViewOnBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPagerInReviewBadge;

  @NonNull
  public final IabOnBoardPageIndicator tabIndicatorInReviewBadge;

  private ViewOnBoardBinding(@NonNull LinearLayout rootView, @NonNull ViewPager viewPagerInReviewBadge, @NonNull IabOnBoardPageIndicator tabIndicatorInReviewBadge) {
    this.rootView = rootView;
    this.viewPagerInReviewBadge = viewPagerInReviewBadge;
    this.tabIndicatorInReviewBadge = tabIndicatorInReviewBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the result is the layout root
    // itself rather than the parent. The parent still supplies layout params, and addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.view_on_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnBoardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before testing, so a break leaves id naming the first missing
    // view. getResourceName then gives a name of the form package:id/tabIndicatorInReviewBadge for
    // the message.
    missingId: {
      id = R.id.viewPagerInReviewBadge;
      ViewPager viewPagerInReviewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerInReviewBadge == null) {
        break missingId;
      }

      id = R.id.tabIndicatorInReviewBadge;
      IabOnBoardPageIndicator tabIndicatorInReviewBadge = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorInReviewBadge == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, as view_on_board's root is; any other view makes this
      // cast throw ClassCastException.
      return new ViewOnBoardBinding((LinearLayout) rootView, viewPagerInReviewBadge, tabIndicatorInReviewBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
