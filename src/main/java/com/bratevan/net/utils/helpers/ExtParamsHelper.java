/*
 * Turns profile parameters into display text and chip lists. formatParamValue reads the user's
 * unit system from userCommand. For numeric height or weight codes it sends the value through
 * formatHeight or formatWeight; any other code, or a value that does not parse, passes through
 * unchanged. getParamText uses that formatting for single-valued parameters and joinSelectedTitles
 * for multi-valued ones, falling back to a stub when the result is empty. Instances need
 * userCommand set before formatting, which ExtParamsHelper_ does when it creates them.
 */
package com.bratevan.net.utils.helpers;

import android.content.res.Resources;

import com.bratevan.net.ContextHolder;
import com.bratevan.net.BrateVanApplication;
import com.bratevan.net.ui.views.ChipTextView;
import com.bratevan.net.utils.command.UserCommand;

import belrevia.core.utils.domain.models.my_profile.ExtParam;
import belrevia.core.utils.domain.models.my_profile.PropertyList;
import belrevia.core.utils.domain.models.my_profile.automobile.Car;
import belrevia.core.utils.domain.models.my_profile.automobile.Manufacturer;
import belrevia.core.utils.domain.models.my_profile.automobile.Model;

import date123.me.dating.app.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class ExtParamsHelper {
    UserCommand userCommand;
    UnitsHelper unitsHelper;
    /**
     * Read once from the application singleton when the helper is constructed, so the application
     * instance must already exist; its Resources supply every string used by formatParamValue.
     */
    private final ContextHolder contextHolder = BrateVanApplication.getInstance().getContextHolder();

    public ExtParamsHelper() {
    }

    public static String formatHeight(Resources res, String unit, int value) {
        // A null unit becomes the empty string so the switch does not throw on it, and it lands in
        // the metric default; for example unit null and value 180 format 180 with the centimeters
        // unit string.
        if (null == unit) {
            unit = "";
        }
        String formatted;
        switch (unit) {
            // "mixed" passes the British height string, then the raw centimeter value and the
            // centimeters unit, into one format resource.
            case "mixed":
                formatted = res.getString(R.string.join_str_space_int_str_round_brackets,
                        UnitsHelper.formatBritishHeight(value), value, res.getString(R.string.common_units_centimeters));
                break;
            case "british":
                formatted = UnitsHelper.formatBritishHeight(value);
                break;
            default:
                formatted = res.getString(R.string.join_integer_string_space, value,
                        res.getString(R.string.common_units_centimeters));
        }
        return formatted;
    }

    public static String formatWeight(Resources res, String unit, int value) {
        if (null == unit) {
            unit = "";
        }
        String formatted;
        switch (unit) {
            // "mixed" passes the pound value with the pounds unit, then the original kilograms
            // with theirs; "british" shows pounds only.
            case "mixed":
                formatted = res.getString(R.string.join_int_str_space_int_str_round_brackets,
                        UnitsHelper.kilogramsToPounds(value), res.getString(R.string.common_units_pounds),
                        value, res.getString(R.string.common_units_kilograms));
                break;
            case "british":
                formatted = res.getString(R.string.join_integer_string_space,
                        UnitsHelper.kilogramsToPounds(value), res.getString(R.string.common_units_pounds));
                break;
            default:
                formatted = res.getString(R.string.join_integer_string_space, value,
                        res.getString(R.string.common_units_kilograms));
        }
        return formatted;
    }


    /**
     * Null and empty count alike: firstNonEmpty(null, s) and firstNonEmpty("", s) both return s.
     */
    private static String firstNonEmpty(String candidate, String fallback) {
        return (candidate == null || candidate.isEmpty()) ? fallback : candidate;
    }

    public String formatParamValue(String code, String value) {
        String unit = userCommand.getUnitSystem();
        if (null != code && (code.equals("height") || code.equals("weight"))) {
            // Text such as "abc" gives null here, so the raw value is returned below instead of a
            // formatted one.
            Integer intValue = MathHelper.parseIntOrNull(value);
            if (null != intValue) {
                switch (code) {
                    case "height":
                        return formatHeight(contextHolder.getResources(), unit, intValue);
                    case "weight":
                        return formatWeight(contextHolder.getResources(), unit, intValue);
                }
            }
        }
        return value;
    }

    public List buildChipList(PropertyList p) {
        List<ChipTextView.Chip> chips = new ArrayList<>();

        // A null or unselected property yields an empty list.
        if (p != null && p.isSelected()) {
            chips.add(new ChipTextView.Chip(p.getTitle(), p.isHighlight()));
            // The model chip is only tried after a manufacturer with a non-empty title. Highlight
            // flags are ANDed down the chain, so with the property highlighted, the manufacturer
            // not and the model highlighted, the chips are title (on), manufacturer (off), model
            // (off).
            if (p.getValue().equals("car") && p.getExtraObject() != null) {
                Car car = p.getExtraObject();
                Manufacturer m = car.getManufacturer();
                if (m != null && m.getTitle() != null && !m.getTitle().isEmpty()) {
                    Model md = car.getModel();
                    chips.add(new ChipTextView.Chip(m.getTitle(), p.isHighlight() && m.isHighlight()));
                    if (md != null && md.getTitle() != null && !md.getTitle().isEmpty()) {
                        chips.add(new ChipTextView.Chip(md.getTitle(), p.isHighlight() && m.isHighlight() && md.isHighlight()));
                    }
                }
            }

        }
        return chips;
    }

    public String getParamText(ExtParam p, String stub) {
        // Single-valued: an empty formatted value falls back to stub. Multi-valued: the selected
        // titles are joined.
        return p.getSingleProperty() ? firstNonEmpty(formatParamValue(p.getPropertyId(), p.getValue()), stub) : joinSelectedTitles(p.getPropertyList(), stub);
    }


    public String joinSelectedTitles(List propertyList, String stub) {
        String join = "";

        for (PropertyList v : (List<PropertyList>) propertyList) {
            if (v.isSelected()) {
                // The separator is added only once join is non-empty, so selected A, unselected B,
                // selected C give "A, C"; with nothing selected the stub is returned.
                join = join.concat((join.isEmpty() ? "" : ", ") + v.getTitle());
            }
        }

        return firstNonEmpty(join, stub);
    }
}
