/*
 * Builds the whole dialog in code in onCreate. The constructor fixes the bounds and the start date
 * in three Calendars. After that, each wheel scroll goes through select, which edits the shared
 * current Calendar, and then through refresh, which clamps current between the bounds and resets
 * the range and value of every shown wheel from it. Confirm reads current as it stands, and by
 * then refresh has already clamped it.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom dialog with date wheels: a top bar (cancel, title, confirm), a divider line and one wheel
 * per field that dateType shows. Confirm hands the picked date to the builder's listener and
 * dismisses the dialog; cancel only dismisses it.
 */
public class PopupHost extends Dialog {

    /** Year, month, day, hour and minute wheels (the default). */
    public static final int TYPE_ALL = 0;
    /** Year, month and day wheels. */
    public static final int TYPE_YEAR_MONTH_DAY = 2;
    /** A year wheel only. */
    public static final int TYPE_YEAR = 7;

    /**
     * Ordered from the largest unit to the smallest. refresh relies on this order to carry the
     * at-min and at-max state down, and shows() picks wheels by their index here, so reordering
     * changes both.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    /**
     * Parallel to FIELDS: the suffix each wheel's formatter appends to its number, so year 2024
     * shows as 2024年.
     */
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    /**
     * Called from the confirm click with the picked date and the clicked confirm view.
     */
    public interface OnDateSetListener {
        void onDateSet(Date date, View view);
    }

    /**
     * The constructor reads minDate, maxDate and selectedDate once, and onCreate reads the rest,
     * so changing those three after construction has no effect.
     */
    public static class Builder {
        public final Context context;
        public final OnDateSetListener listener;
        /**
         * Any value other than TYPE_YEAR or TYPE_YEAR_MONTH_DAY falls to the default branch of
         * shows() and shows all five wheels.
         */
        public int dateType = TYPE_ALL;
        /** Earliest pickable date; null means the start of 1900. */
        public Date minDate;
        /** Latest pickable date; null means the end of 2100. */
        public Date maxDate;
        public String title = "";
        public int topBarColor = Color.WHITE;
        /** sp */
        public int cancelTextSize = 14;
        /** sp */
        public int confirmTextSize = 16;
        /** Date the wheels start on; null means now. */
        public Date selectedDate;
        /** Height of the divider lines, in dp. */
        public int dividerWidth = 1;
        /** Height of one wheel row, as a multiple of itemTextSize. */
        public float lineSpacing = 3.0F;
        public int confirmTextColor = 0xFF333333;
        public int cancelTextColor = 0xFF999999;
        public int textColor = 0xFF333333;
        /** sp */
        public int itemTextSize = 16;
        /** Whether the wheels wrap around. */
        public boolean cyclic = true;

        public Builder(Context context, OnDateSetListener listener) {
            this.context = context;
            this.listener = listener;
        }
    }

    private final Builder builder;
    private final Calendar current = Calendar.getInstance();
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();
    /** One wheel per entry of FIELDS; null where dateType hides the field. */
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    /**
     * selectedDate is taken as is, even when it lies outside the bounds; the first refresh in
     * onCreate clamps it.
     */
    public PopupHost(Builder builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.minDate != null) {
            min.setTime(builder.minDate);
        } else {
            min.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (builder.maxDate != null) {
            max.setTime(builder.maxDate);
        } else {
            max.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (builder.selectedDate != null) {
            current.setTime(builder.selectedDate);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the setContentView at the end of onCreate, because window features can't
        // be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setBackgroundColor(builder.topBarColor);
        TextView cancel = barText(context, "取消", builder.cancelTextSize, builder.cancelTextColor);
        TextView title = barText(context, builder.title, builder.confirmTextSize, builder.textColor);
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText(context, "确定", builder.confirmTextSize, builder.confirmTextColor);
        // The bar is a fixed 48dp high. The title has weight 1 and zero width, so it fills the
        // space between the two buttons.
        topBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        topBar.addView(title, new LinearLayout.LayoutParams(0, dp(48), 1F));
        topBar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        // dividerWidth, in dp, sets this line's height and, from Android 10 on, the wheels'
        // selection-divider height.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(builder.dividerWidth)));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        // Pixel height of one row. For example, itemTextSize 16 with lineSpacing 3 gives 48sp,
        // which is 144 px at a scale of 3; each wheel is then 432 px tall.
        int rowHeight = (int) (sp(builder.itemTextSize) * builder.lineSpacing);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!shows(i)) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            // Keeps the wheel's inner text field from taking focus, so taps scroll the wheel
            // instead of opening a keyboard.
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            final int index = i;
            final String unit = UNITS[i];
            // Calendar months count from 0.
            final int shift = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            // Only the shown text changes; the wheel keeps raw Calendar values, so a month wheel
            // holding 0 shows 1月.
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (value + shift) + unit;
                }
            });
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    select(index, newVal);
                }
            });
            // These setters exist only from Android 10; on older versions the text and divider
            // keep the platform look.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(builder.textColor);
                wheel.setTextSize(sp(builder.itemTextSize));
                wheel.setSelectionDividerHeight(dp(builder.dividerWidth));
            }
            wheels[i] = wheel;
            // A NumberPicker shows three rows.
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, rowHeight * 3, 1F));
        }
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Sets the first ranges and values now that all shown wheels exist. Until this call each
        // wheel has NumberPicker's default range.
        refresh();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener just closes the dialog.
                dismiss();
                if (builder.listener != null) {
                    builder.listener.onDateSet(current.getTime(), view);
                }
            }
        });

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // A transparent background drops the dialog's default frame. With bottom gravity and
            // full width, the content sits flush along the bottom of the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Whether dateType shows the wheel of FIELDS[index]. */
    private boolean shows(int index) {
        switch (builder.dateType) {
            case TYPE_YEAR:
                return index == 0;
            case TYPE_YEAR_MONTH_DAY:
                return index <= 2;
            default:
                return true;
        }
    }

    /** Sets FIELDS[index] to value, keeping the day within the new month, then refreshes the wheels. */
    private void select(int index, int value) {
        int field = FIELDS[index];
        // For year and month, the day is parked at 1 first so the change can't roll over into the
        // next month; the old day is then cut to the new month's length. For example, January 31
        // with the month set to February becomes February 28, or 29 in a leap year.
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
        refresh();
    }

    /**
     * Keeps the picked date between min and max and gives every wheel the range its higher fields
     * allow: a field is bounded by min (max) only while all higher fields equal those of min (max).
     */
    private void refresh() {
        // Seconds and milliseconds have no wheel, so they are zeroed before the comparison with
        // the bounds.
        current.set(Calendar.SECOND, 0);
        current.set(Calendar.MILLISECOND, 0);
        if (current.before(min)) {
            current.setTimeInMillis(min.getTimeInMillis());
        } else if (current.after(max)) {
            current.setTimeInMillis(max.getTimeInMillis());
        }
        boolean atMin = true;
        boolean atMax = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            // Calendar's own limits for current's month, e.g. days 1 to 30 in April. The day
            // maximum depends on the year and month already settled earlier in this loop.
            int low = current.getActualMinimum(field);
            int high = current.getActualMaximum(field);
            // Calendar's year limits are far wider than a picker needs, so the year range is just
            // min's year through max's year.
            if (field == Calendar.YEAR) {
                low = min.get(field);
                high = max.get(field);
            }
            // Example: with min 2020-05-10 and current 2020-05-20, the month low is 4 and the day
            // low is 10. With current 2021-05-20 the year differs, so months run 0 to 11 and days
            // start at 1.
            if (atMin) {
                low = Math.max(low, min.get(field));
            }
            if (atMax) {
                high = Math.min(high, max.get(field));
            }
            // The clamped value is written back, so the fields after it are computed against the
            // adjusted date.
            int value = Math.max(low, Math.min(high, current.get(field)));
            current.set(field, value);
            atMin = atMin && value == min.get(field);
            atMax = atMax && value == max.get(field);
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                // Widen first so that neither bound call sees a crossed range.
                wheel.setMinValue(Math.min(low, wheel.getMinValue()));
                wheel.setMaxValue(high);
                wheel.setMinValue(low);
                wheel.setValue(value);
                wheel.setWrapSelectorWheel(builder.cyclic);
            }
        }
    }

    private TextView barText(Context context, String text, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    /**
     * Converts dp to whole pixels by truncation, e.g. 48dp at density 1.5 gives 72 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Keeps the fraction; NumberPicker.setTextSize takes pixels.
     */
    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getContext().getResources().getDisplayMetrics());
    }
}
