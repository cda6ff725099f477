// Stand-in for DJI's UX SDK: a camera setting page, a title over the list of its options.
package dji.v5.ux.cameracore.widget.cameracontrols.camerasettingadvanced.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import dji.v5.ux.core.base.widget.ConstraintLayoutWidget;
import dji.v5.ux.core.model.CameraSettingBean;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds its title and option list in code, one text row per option. In this stub a tap always
 * reports childItem as false, because no row for a sub-option is ever made. The UX SDK page can
 * also show and report an option's sub-options.
 */
public abstract class CameraSettingChildView<T> extends ConstraintLayoutWidget<T> {
    /** Made in initView, which runs while the base class is constructed. */
    protected CameraSettingAdapter adapter;

    public CameraSettingChildView(@NonNull Context context) {
        this(context, null);
    }

    public CameraSettingChildView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraSettingChildView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        content.addView(title);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CameraSettingAdapter();
        list.setAdapter(adapter);
        content.addView(list);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateTitle(title);
    }

    protected abstract void updateTitle(@NonNull TextView titleView);

    /** The user picked an option (childItem: a sub-option of it). */
    protected abstract void selectedItem(@NonNull CameraSettingBean bean, Boolean childItem);

    /** One row per option; tapping a row selects it. */
    public class CameraSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<CameraSettingBean> data = new ArrayList<>();
        private int selectGroup = -1;
        private int lastSelectGroup = -1;

        @NonNull
        public List<CameraSettingBean> getData() {
            return data;
        }

        public void setData(@NonNull List<CameraSettingBean> data) {
            this.data = new ArrayList<>(data);
            selectGroup = -1;
            lastSelectGroup = -1;
            notifyDataSetChanged();
        }

        public void setSelectGroup(int position) {
            lastSelectGroup = selectGroup;
            selectGroup = position;
            notifyDataSetChanged();
        }

        /** Puts back the selection the last setSelectGroup replaced. */
        public void restoreLastSelectGroupStatus() {
            selectGroup = lastSelectGroup;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CameraSettingBean bean = data.get(position);
            bean.isSelected = position == selectGroup;
            TextView row = (TextView) holder.itemView;
            row.setText(bean.subName == null ? bean.modeName : bean.modeName + " " + bean.subName);
            row.setCompoundDrawablesWithIntrinsicBounds(bean.modeDrawable, 0, 0, 0);
            row.setSelected(bean.isSelected);
            row.setOnClickListener(v -> {
                int index = holder.getBindingAdapterPosition();
                if (index == RecyclerView.NO_POSITION) return;
                setSelectGroup(index);
                selectedItem(data.get(index), false);
            });
        }
    }
}
