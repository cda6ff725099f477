/*
 * Holds one entry of a camera settings list as public mutable fields with no logic: a layout type,
 * display text and icon, a selected flag, the camera value the entry sets, and nested ChildBean
 * options. Callers read and write the fields directly, and object fields stay null until set.
 */
package dji.v5.ux.core.model;

import dji.sdk.keyvalue.value.camera.CameraMode;
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType;
import dji.sdk.keyvalue.value.camera.PhotoFileFormat;
import dji.sdk.keyvalue.value.camera.PhotoPanoramaMode;
import dji.sdk.keyvalue.value.camera.PhotoRatio;
import dji.sdk.keyvalue.value.camera.VideoFileFormat;
import dji.sdk.keyvalue.value.camera.VideoResolutionFrameRate;
import dji.v5.ux.core.ui.GridLineView;

import java.util.List;

/**
 * <p>用于相机状态设置的bean
 */
public class CameraSettingBean {

    /**
     * Candidate values for type; the class itself never checks that type holds one of them.
     */
    public static final int TYPE_IMAGE_TEXT_ITEM = 0;
    public static final int TYPE_CHECKBOX_TEXT_ITEM = 1;


    /**
     * 需要代表一个当前标记是什么布局的类型
     * 需要添加一个判断当前显示的条目是否可选中的标记字段
     */
    public int type;
    public String modeName;
    public String subName;
    public int modeDrawable;
    public boolean isSelected;
    public List<ChildBean> child;
    public CameraMode cameraMode;
    public VideoResolutionFrameRate videoResolutionFrameRate;
    public PhotoRatio photoRatio;
    public CameraVideoStreamSourceType recordStorageType;
    public CameraVideoStreamSourceType captureStorageType;
    public PhotoFileFormat photoFileFormat;
    public GridLineView.GridLineType gridLineType;
    public VideoFileFormat videoFileFormat;
    public boolean panorama;
    public boolean isSwitch;

    /**
     * Sub-options of an entry; the TYPE_ constants below are the values defined for type, while
     * modes, formatValue and intValue hold the choices.
     */
    public static class ChildBean{
        public static final int TYPE_PHOTO_INTERVAL = 0;
        public static final int TYPE_PHOTO_PANORAMA_MODE = 1;

        /**
         * list类型用于加工需要的类型的数据
         */
        public int type;
        public List<PhotoPanoramaMode> modes; //照片可切换的模式, 若是对应类型是其他,需要重新定义接收的数据结构
        public int selectIndex; //用于记录当前选择的位置
        public List<String> formatValue;
        public List<Integer> intValue;
        public ChildBean() {
            // A new child starts with position 0 selected.
            selectIndex = 0;
        }
    }
}
