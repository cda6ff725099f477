// Stand-in for leefeng's DatePickerView: year, month and day wheels; each change reports {yyyy, MM, dd}.
package top.leefeng.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DatePickerView extends LinearLayout {
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private Function1<String[], Unit> listener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        year = wheel(1900, 2100, now.get(Calendar.YEAR));
        month = wheel(1, 12, now.get(Calendar.MONTH) + 1);
        day = wheel(1, 31, now.get(Calendar.DAY_OF_MONTH));
        fitDays();
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker p = new NumberPicker(getContext());
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        p.setFormatter(v -> String.format(Locale.US, max > 31 ? "%04d" : "%02d", v));
        p.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fitDays();
            report();
        });
        addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return p;
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void report() {
        if (listener == null) return;
        listener.invoke(new String[]{String.format(Locale.US, "%04d", year.getValue()),
                String.format(Locale.US, "%02d", month.getValue()), String.format(Locale.US, "%02d", day.getValue())});
    }

    public void setListener(Function1<String[], Unit> listener) {
        this.listener = listener;
    }

    /** date as "yyyy-MM-dd" (or "yyyy-M-d"); the wheels move there and the date is reported. */
    public void setPositionDate(String date) {
        String[] parts = date.trim().split("-");
        year.setValue(Integer.parseInt(parts[0]));
        month.setValue(Integer.parseInt(parts[1]));
        fitDays();
        day.setValue(Integer.parseInt(parts[2]));
        report();
    }
}
