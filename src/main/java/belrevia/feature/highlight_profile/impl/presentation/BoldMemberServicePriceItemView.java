/*
 * A single row of the price list, inflated from its own layout, showing a duration phrase and a
 * coin amount. bindCost and bindInvisibleCost build the phrase the same way, from day count to
 * plural form to one of two sentences picked by highlighted, and differ only in the cost type and
 * the sentence resources they choose.
 */
package belrevia.feature.highlight_profile.impl.presentation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import belrevia.core.utils.domain.models.my_profile.payments.BoldCost;
import belrevia.core.utils.domain.models.my_profile.payments.InvisibleCost;
import belrevia.core.utils.helpers.TextHelper;
import belrevia.feature.highlight_profile.R;

public class BoldMemberServicePriceItemView extends ConstraintLayout {

    TextView durationText;
    TextView coinsText;

    public BoldMemberServicePriceItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.bold_member_price_item, this);

        durationText = findViewById(R.id.n);
        coinsText = findViewById(R.id.c);

        // The dimension is used as top and bottom padding only, with zero start and end padding.
        int paddingVertical = getResources().getDimensionPixelOffset(R.dimen.a);
        setPaddingRelative(0, paddingVertical, 0, paddingVertical);
        // Follows the configured layout direction, so right-to-left locales mirror the row.
        setLayoutDirection(getResources().getConfiguration().getLayoutDirection());
    }

    public void bindCost(BoldCost cost, boolean highlighted) {
        int days = cost.getDurationDays();
        String daysStr = getResources().getString(R.string.a, days);
        // For days = 7, string a is formatted with 7, then 7 picks the plural form and that
        // formatted string becomes its argument, so the plural text embeds string a's output
        // rather than the raw number.
        String durationStr = getResources().getQuantityString(R.plurals.a, days, daysStr);
        // highlighted chooses between two wordings. The adapter passes isHighlighted here.
        String resultStr = getResources().getString(highlighted? R.string.c : R.string.d, durationStr);
        durationText.setText(TextHelper.formatText(resultStr));
        // Coins are shown with String.valueOf, without locale formatting.
        coinsText.setText(String.valueOf(cost.getCoins()));
    }

    public void bindInvisibleCost(InvisibleCost cost, boolean highlighted) {
        int days = cost.getDurationDays();
        String daysStr = getResources().getString(R.string.a, days);
        String durationStr = getResources().getQuantityString(R.plurals.a, days, daysStr);
        // Same steps as bindCost, but with sentences h and i picked by highlighted.
        String vipStr = getResources().getString(highlighted? R.string.h : R.string.i, durationStr);
        durationText.setText(TextHelper.formatText(vipStr));
        coinsText.setText(String.valueOf(cost.getCoins()));
    }
}
