/*
 * Binds the views of the uxsdk_sdr_freq_view layout: a RelativeLayout root holding a chart area,
 * left and right axis views, a frequency range rectangle with its up and down markers, a progress
 * bar and several tip texts. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated root to bind. Both paths end in bind, which looks up each
 * required child by id. It builds the binding only when all fourteen are found, and otherwise
 * throws with the resource name of the first missing id.
 */
package dji.v5.ux.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.R;
import dji.v5.ux.core.base.charts.view.LineChartView;
import dji.v5.ux.core.widget.hd.frequency.ChartLeftYAxisView;
import dji.v5.ux.core.widget.hd.frequency.ChartRightYAxisView;
import dji.v5.ux.core.widget.hd.frequency.DistanceLineView;
import dji.v5.ux.core.widget.hd.frequency.FreqRangeRectView;
import dji.v5.ux.core.widget.hd.frequency.FreqRangeTextView;
import dji.v5.ux.core.widget.hd.frequency.RectCenterTextView;

public final class UxsdkSdrFreqViewBinding implements ViewBinding {
  /**
   * Root of the layout; bind fills it by casting the view it is given to RelativeLayout, and
   * getRoot hands it back.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout sdrChartLy;

  @NonNull
  public final TextView sdrCustomAlertTip;

  @NonNull
  public final FreqRangeTextView sdrFreqRangeTv;

  @NonNull
  public final DistanceLineView sdrQualityLine;

  @NonNull
  public final LinearLayout sdrQualityTip;

  @NonNull
  public final ChartRightYAxisView sdrQualityValue;

  @NonNull
  public final RectCenterTextView sdrRectAverageValue;

  @NonNull
  public final ImageView sdrSnrFreqRangeCenterDown;

  @NonNull
  public final ImageView sdrSnrFreqRangeCenterUp;

  @NonNull
  public final FreqRangeRectView sdrSnrFreqRangeRect;

  @NonNull
  public final ProgressBar sdrSnrFreqRectPgb;

  @NonNull
  public final LineChartView sdrSnrLine;

  @NonNull
  public final ChartLeftYAxisView sdrYAxisNumber;

  @NonNull
  public final TextView sdrYAxisUnit;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private UxsdkSdrFreqViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sdrChartLy, @NonNull TextView sdrCustomAlertTip,
      @NonNull FreqRangeTextView sdrFreqRangeTv, @NonNull DistanceLineView sdrQualityLine,
      @NonNull LinearLayout sdrQualityTip, @NonNull ChartRightYAxisView sdrQualityValue,
      @NonNull RectCenterTextView sdrRectAverageValue, @NonNull ImageView sdrSnrFreqRangeCenterDown,
      @NonNull ImageView sdrSnrFreqRangeCenterUp, @NonNull FreqRangeRectView sdrSnrFreqRangeRect,
      @NonNull ProgressBar sdrSnrFreqRectPgb, @NonNull LineChartView sdrSnrLine,
      @NonNull ChartLeftYAxisView sdrYAxisNumber, @NonNull TextView sdrYAxisUnit) {
    this.rootView = rootView;
    this.sdrChartLy = sdrChartLy;
    this.sdrCustomAlertTip = sdrCustomAlertTip;
    this.sdrFreqRangeTv = sdrFreqRangeTv;
    this.sdrQualityLine = sdrQualityLine;
    this.sdrQualityTip = sdrQualityTip;
    this.sdrQualityValue = sdrQualityValue;
    this.sdrRectAverageValue = sdrRectAverageValue;
    this.sdrSnrFreqRangeCenterDown = sdrSnrFreqRangeCenterDown;
    this.sdrSnrFreqRangeCenterUp = sdrSnrFreqRangeCenterUp;
    this.sdrSnrFreqRangeRect = sdrSnrFreqRangeRect;
    this.sdrSnrFreqRectPgb = sdrSnrFreqRectPgb;
    this.sdrSnrLine = sdrSnrLine;
    this.sdrYAxisNumber = sdrYAxisNumber;
    this.sdrYAxisUnit = sdrYAxisUnit;
  }

  /**
   * Returns the RelativeLayout type itself, narrowing the ViewBinding return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static UxsdkSdrFreqViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UxsdkSdrFreqViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets parent supply layout params for the
    // root's layout attributes, and the returned view stays the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.uxsdk_sdr_freq_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UxsdkSdrFreqViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so a break carries the id of the view that failed.
    // Checks run in this order, so if both sdr_quality_line and sdr_y_axis_unit are absent, the
    // message names sdr_quality_line.
    missingId: {
      id = R.id.sdr_chart_ly;
      // findChildViewById searches beneath rootView and returns null when no view there has the
      // id, which is what each check below tests.
      RelativeLayout sdrChartLy = ViewBindings.findChildViewById(rootView, id);
      if (sdrChartLy == null) {
        break missingId;
      }

      id = R.id.sdr_custom_alert_tip;
      TextView sdrCustomAlertTip = ViewBindings.findChildViewById(rootView, id);
      if (sdrCustomAlertTip == null) {
        break missingId;
      }

      id = R.id.sdr_freq_range_tv;
      FreqRangeTextView sdrFreqRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (sdrFreqRangeTv == null) {
        break missingId;
      }

      id = R.id.sdr_quality_line;
      DistanceLineView sdrQualityLine = ViewBindings.findChildViewById(rootView, id);
      if (sdrQualityLine == null) {
        break missingId;
      }

      id = R.id.sdr_quality_tip;
      LinearLayout sdrQualityTip = ViewBindings.findChildViewById(rootView, id);
      if (sdrQualityTip == null) {
        break missingId;
      }

      id = R.id.sdr_quality_value;
      ChartRightYAxisView sdrQualityValue = ViewBindings.findChildViewById(rootView, id);
      if (sdrQualityValue == null) {
        break missingId;
      }

      id = R.id.sdr_rect_average_value;
      RectCenterTextView sdrRectAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (sdrRectAverageValue == null) {
        break missingId;
      }

      id = R.id.sdr_snr_freq_range_center_down;
      ImageView sdrSnrFreqRangeCenterDown = ViewBindings.findChildViewById(rootView, id);
      if (sdrSnrFreqRangeCenterDown == null) {
        break missingId;
      }

      id = R.id.sdr_snr_freq_range_center_up;
      ImageView sdrSnrFreqRangeCenterUp = ViewBindings.findChildViewById(rootView, id);
      if (sdrSnrFreqRangeCenterUp == null) {
        break missingId;
      }

      id = R.id.sdr_snr_freq_range_rect;
      FreqRangeRectView sdrSnrFreqRangeRect = ViewBindings.findChildViewById(rootView, id);
      if (sdrSnrFreqRangeRect == null) {
        break missingId;
      }

      id = R.id.sdr_snr_freq_rect_pgb;
      ProgressBar sdrSnrFreqRectPgb = ViewBindings.findChildViewById(rootView, id);
      if (sdrSnrFreqRectPgb == null) {
        break missingId;
      }

      id = R.id.sdr_snr_line;
      LineChartView sdrSnrLine = ViewBindings.findChildViewById(rootView, id);
      if (sdrSnrLine == null) {
        break missingId;
      }

      id = R.id.sdr_y_axis_number;
      ChartLeftYAxisView sdrYAxisNumber = ViewBindings.findChildViewById(rootView, id);
      if (sdrYAxisNumber == null) {
        break missingId;
      }

      id = R.id.sdr_y_axis_unit;
      TextView sdrYAxisUnit = ViewBindings.findChildViewById(rootView, id);
      if (sdrYAxisUnit == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown instead of returning a binding.
      return new UxsdkSdrFreqViewBinding((RelativeLayout) rootView, sdrChartLy, sdrCustomAlertTip,
          sdrFreqRangeTv, sdrQualityLine, sdrQualityTip, sdrQualityValue, sdrRectAverageValue,
          sdrSnrFreqRangeCenterDown, sdrSnrFreqRangeCenterUp, sdrSnrFreqRangeRect, sdrSnrFreqRectPgb,
          sdrSnrLine, sdrYAxisNumber, sdrYAxisUnit);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
