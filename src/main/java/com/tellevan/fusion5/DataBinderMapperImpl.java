/*
 * Turns an Android layout resource id and the tag on an inflated root view into the matching
 * ViewDataBinding object, for 31 layouts of this app, and also converts in the other direction. A
 * static SparseIntArray first maps each resource id to a small local constant, and getDataBinder
 * switches on that constant, checks the root tag, and constructs the matching binding class.
 * getLayoutId goes the other way, using a HashMap to turn a tag string back into a resource id,
 * while convertBrIdToString names bindable property ids. All three tables are filled once in
 * static initializers and only read afterwards, so they need no locking after class
 * initialization.
 */
package com.tellevan.fusion5;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.databinding.ActivityConfigIpBindingImpl;
import com.tellevan.fusion5.databinding.ActivityForgetPasswordBindingImpl;
import com.tellevan.fusion5.databinding.ActivityLoginBindingImpl;
import com.tellevan.fusion5.databinding.ActivityLoginStatusBindingImpl;
import com.tellevan.fusion5.databinding.ActivityMainBindingImpl;
import com.tellevan.fusion5.databinding.ActivityRegisterBindingImpl;
import com.tellevan.fusion5.databinding.ActivitySplashBindingImpl;
import com.tellevan.fusion5.databinding.DialogEditPlateInfoBindingImpl;
import com.tellevan.fusion5.databinding.DialogManageAccidentInfoBindingImpl;
import com.tellevan.fusion5.databinding.DialogManageEvidenceBindingImpl;
import com.tellevan.fusion5.databinding.DialogManagePlateInfoBindingImpl;
import com.tellevan.fusion5.databinding.DialogMessageSelectInfoBindingImpl;
import com.tellevan.fusion5.databinding.DialogMisssionDesBindingImpl;
import com.tellevan.fusion5.databinding.FloatMenuViewBindingImpl;
import com.tellevan.fusion5.databinding.FloatSubViewBindingImpl;
import com.tellevan.fusion5.databinding.FragmentManageBindingImpl;
import com.tellevan.fusion5.databinding.FragmentPlateAlbumBindingImpl;
import com.tellevan.fusion5.databinding.FragmentPlateDetailBindingImpl;
import com.tellevan.fusion5.databinding.FragmentStatusBindingImpl;
import com.tellevan.fusion5.databinding.ItemManageSelectBindingImpl;
import com.tellevan.fusion5.databinding.ItemPlateActionBindingImpl;
import com.tellevan.fusion5.databinding.ItemPlateActionListBindingImpl;
import com.tellevan.fusion5.databinding.ItemPlateStatusBindingImpl;
import com.tellevan.fusion5.databinding.ItemTaskSubmitPhotoBindingImpl;
import com.tellevan.fusion5.databinding.OverlayViewBindingImpl;
import com.tellevan.fusion5.databinding.ViewEvidenceRecord2BindingImpl;
import com.tellevan.fusion5.databinding.ViewEvidenceRecordBindingImpl;
import com.tellevan.fusion5.databinding.ViewPoliceTypeBindingImpl;
import com.tellevan.fusion5.databinding.WidgetEvidenceRecordBindingImpl;
import com.tellevan.fusion5.databinding.WindowPlateActionBindingImpl;
import com.tellevan.fusion5.databinding.WindowPlateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts; unknown layout ids, null tags passed to getLayoutId and
 * unknown property ids yield null or 0 instead of an exception, but a known layout whose root view
 * has a missing or mismatched tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats any value not above 0 as a layout it does not handle; numbering from 0
   * would make the first layout look unknown.
   */
  private static final int LAYOUT_ACTIVITYCONFIGIP = 1;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYLOGINSTATUS = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYREGISTER = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_DIALOGEDITPLATEINFO = 8;

  private static final int LAYOUT_DIALOGMANAGEACCIDENTINFO = 9;

  private static final int LAYOUT_DIALOGMANAGEEVIDENCE = 10;

  private static final int LAYOUT_DIALOGMANAGEPLATEINFO = 11;

  private static final int LAYOUT_DIALOGMESSAGESELECTINFO = 12;

  private static final int LAYOUT_DIALOGMISSSIONDES = 13;

  private static final int LAYOUT_FLOATMENUVIEW = 14;

  private static final int LAYOUT_FLOATSUBVIEW = 15;

  private static final int LAYOUT_FRAGMENTMANAGE = 16;

  private static final int LAYOUT_FRAGMENTPLATEALBUM = 17;

  private static final int LAYOUT_FRAGMENTPLATEDETAIL = 18;

  private static final int LAYOUT_FRAGMENTSTATUS = 19;

  private static final int LAYOUT_ITEMMANAGESELECT = 20;

  private static final int LAYOUT_ITEMPLATEACTION = 21;

  private static final int LAYOUT_ITEMPLATEACTIONLIST = 22;

  private static final int LAYOUT_ITEMPLATESTATUS = 23;

  private static final int LAYOUT_ITEMTASKSUBMITPHOTO = 24;

  private static final int LAYOUT_OVERLAYVIEW = 25;

  private static final int LAYOUT_VIEWEVIDENCERECORD = 26;

  private static final int LAYOUT_VIEWEVIDENCERECORD2 = 27;

  private static final int LAYOUT_VIEWPOLICETYPE = 28;

  private static final int LAYOUT_WIDGETEVIDENCERECORD = 29;

  private static final int LAYOUT_WINDOWPLATE = 30;

  private static final int LAYOUT_WINDOWPLATEACTION = 31;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above; 31 is only the
   * starting capacity and equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each resource id maps to exactly one local constant, so adding a layout needs a new
    // constant, an entry here, a case in the switch of getDataBinder and a key in
    // InnerLayoutIdLookup, or one of the lookups will miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.activity_config_ip, LAYOUT_ACTIVITYCONFIGIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.activity_login_status, LAYOUT_ACTIVITYLOGINSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.dialog_edit_plate_info, LAYOUT_DIALOGEDITPLATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.dialog_manage_accident_info, LAYOUT_DIALOGMANAGEACCIDENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.dialog_manage_evidence, LAYOUT_DIALOGMANAGEEVIDENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.dialog_manage_plate_info, LAYOUT_DIALOGMANAGEPLATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.dialog_message_select_info, LAYOUT_DIALOGMESSAGESELECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.dialog_misssion_des, LAYOUT_DIALOGMISSSIONDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.float_menu_view, LAYOUT_FLOATMENUVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.float_sub_view, LAYOUT_FLOATSUBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.fragment_manage, LAYOUT_FRAGMENTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.fragment_plate_album, LAYOUT_FRAGMENTPLATEALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.fragment_plate_detail, LAYOUT_FRAGMENTPLATEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.fragment_status, LAYOUT_FRAGMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.item_manage_select, LAYOUT_ITEMMANAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.item_plate_action, LAYOUT_ITEMPLATEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.item_plate_action_list, LAYOUT_ITEMPLATEACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.item_plate_status, LAYOUT_ITEMPLATESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.item_task_submit_photo, LAYOUT_ITEMTASKSUBMITPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.overlay_view, LAYOUT_OVERLAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.view_evidence_record, LAYOUT_VIEWEVIDENCERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.view_evidence_record2, LAYOUT_VIEWEVIDENCERECORD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.view_police_type, LAYOUT_VIEWPOLICETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.widget_evidence_record, LAYOUT_WIDGETEVIDENCERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.window_plate, LAYOUT_WINDOWPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellevan.fusion5.R.layout.window_plate_action, LAYOUT_WINDOWPLATEACTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId not in the table, for example one belonging to another module, gives 0, skips the
    // whole block and ends at the final return null, leaving other mappers to handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views from other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag on its root view cannot be matched to a binding class, so
        // this fails at once rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the root tag with the string "layout/" + layout name + "_0"; equals is
      // called on the literal, so a tag of any type is compared without a cast, and a tag that is
      // not an equal String, such as an Integer, falls through to the IllegalArgumentException
      // that prints the tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONFIGIP: {
          // Worked trace for another case of this switch: layoutId R.layout.activity_login gives
          // local id 3, selects LAYOUT_ACTIVITYLOGIN, and a tag of "layout/activity_login_0"
          // yields a new ActivityLoginBindingImpl built from component and view.
          if ("layout/activity_config_ip_0".equals(tag)) {
            return new ActivityConfigIpBindingImpl(component, view);
          }
          // Reached when the layout matched but the tag string differs, for example a tag naming
          // another layout; the message includes the received tag to help trace which view was
          // passed.
          throw new IllegalArgumentException("The tag for activity_config_ip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSTATUS: {
          if ("layout/activity_login_status_0".equals(tag)) {
            return new ActivityLoginStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITPLATEINFO: {
          if ("layout/dialog_edit_plate_info_0".equals(tag)) {
            return new DialogEditPlateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_plate_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMANAGEACCIDENTINFO: {
          if ("layout/dialog_manage_accident_info_0".equals(tag)) {
            return new DialogManageAccidentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_manage_accident_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMANAGEEVIDENCE: {
          if ("layout/dialog_manage_evidence_0".equals(tag)) {
            return new DialogManageEvidenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_manage_evidence is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMANAGEPLATEINFO: {
          if ("layout/dialog_manage_plate_info_0".equals(tag)) {
            return new DialogManagePlateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_manage_plate_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGESELECTINFO: {
          if ("layout/dialog_message_select_info_0".equals(tag)) {
            return new DialogMessageSelectInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_select_info is invalid. Received: " + tag);
        }
        // Case labels and tag strings must stay spelled exactly as the resource names and the keys
        // in InnerLayoutIdLookup, since matching is by exact string equality.
        case  LAYOUT_DIALOGMISSSIONDES: {
          if ("layout/dialog_misssion_des_0".equals(tag)) {
            return new DialogMisssionDesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_misssion_des is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATMENUVIEW: {
          if ("layout/float_menu_view_0".equals(tag)) {
            return new FloatMenuViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_menu_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATSUBVIEW: {
          if ("layout/float_sub_view_0".equals(tag)) {
            return new FloatSubViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_sub_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGE: {
          if ("layout/fragment_manage_0".equals(tag)) {
            return new FragmentManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLATEALBUM: {
          if ("layout/fragment_plate_album_0".equals(tag)) {
            return new FragmentPlateAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plate_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLATEDETAIL: {
          if ("layout/fragment_plate_detail_0".equals(tag)) {
            return new FragmentPlateDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plate_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATUS: {
          if ("layout/fragment_status_0".equals(tag)) {
            return new FragmentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANAGESELECT: {
          if ("layout/item_manage_select_0".equals(tag)) {
            return new ItemManageSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manage_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLATEACTION: {
          if ("layout/item_plate_action_0".equals(tag)) {
            return new ItemPlateActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plate_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLATEACTIONLIST: {
          if ("layout/item_plate_action_list_0".equals(tag)) {
            return new ItemPlateActionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plate_action_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLATESTATUS: {
          if ("layout/item_plate_status_0".equals(tag)) {
            return new ItemPlateStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plate_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKSUBMITPHOTO: {
          if ("layout/item_task_submit_photo_0".equals(tag)) {
            return new ItemTaskSubmitPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_submit_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERLAYVIEW: {
          if ("layout/overlay_view_0".equals(tag)) {
            return new OverlayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overlay_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEVIDENCERECORD: {
          if ("layout/view_evidence_record_0".equals(tag)) {
            return new ViewEvidenceRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_evidence_record is invalid. Received: " + tag);
        }
        // Kept apart from the view_evidence_record case only by its tag, since
        // "layout/view_evidence_record_0" and "layout/view_evidence_record2_0" differ and each
        // maps to its own binding class.
        case  LAYOUT_VIEWEVIDENCERECORD2: {
          if ("layout/view_evidence_record2_0".equals(tag)) {
            return new ViewEvidenceRecord2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_evidence_record2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOLICETYPE: {
          if ("layout/view_police_type_0".equals(tag)) {
            return new ViewPoliceTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_police_type is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETEVIDENCERECORD: {
          if ("layout/widget_evidence_record_0".equals(tag)) {
            return new WidgetEvidenceRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_evidence_record is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWPLATE: {
          if ("layout/window_plate_0".equals(tag)) {
            return new WindowPlateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_plate is invalid. Received: " + tag);
        }
        // Last of the 31 cases; the switch has no default branch, so a local id without a case
        // would also fall through to return null.
        case  LAYOUT_WINDOWPLATEACTION: {
          if ("layout/window_plate_action_0".equals(tag)) {
            return new WindowPlateActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_plate_action is invalid. Received: " + tag);
        }
      }
    }
    // Returned for any layoutId this mapper does not handle; known layouts never reach this line,
    // because each of their cases either returns a binding or throws.
    return null;
  }

  /**
   * Overload for a layout given as several root views; null or empty input returns null before any
   * lookup, so views[0] below is only read when at least one view exists.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout a null tag throws just as in the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check this overload returns null for every layoutId, known or not, so none of
    // these 31 layouts gets a binding through the array form.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup rather than querying the map with a null key.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_main_0" returns R.layout.activity_main, while
    // "layout/activity_main_1" or any other unknown string gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing the Integer, which would otherwise throw a
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Bindable property id to name table; as a static nested class it is initialized on its first
   * use, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 equals the six ids put below, 0 through 5.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is the "_all" entry that data binding uses to signal a change to every property of a
      // bound object.
      sKeys.put(0, "_all");
      sKeys.put(1, "companyName");
      sKeys.put(2, "deptName");
      sKeys.put(3, "nickName");
      sKeys.put(4, "phonenumber");
      sKeys.put(5, "vm");
    }
  }

  /**
   * Reverse of the layout lookup, from tag string to resource id; like InnerBrLookup it is built
   * on first access, which happens on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 31 entries, one per layout, matching the 31 local ids and switch cases above.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key follows the "layout/" + name + "_0" form that getDataBinder compares against, so
      // a key here and the literal in the matching case must stay identical or getLayoutId and
      // getDataBinder will disagree about the same view.
      sKeys.put("layout/activity_config_ip_0", com.tellevan.fusion5.R.layout.activity_config_ip);
      sKeys.put("layout/activity_forget_password_0", com.tellevan.fusion5.R.layout.activity_forget_password);
      sKeys.put("layout/activity_login_0", com.tellevan.fusion5.R.layout.activity_login);
      sKeys.put("layout/activity_login_status_0", com.tellevan.fusion5.R.layout.activity_login_status);
      sKeys.put("layout/activity_main_0", com.tellevan.fusion5.R.layout.activity_main);
      sKeys.put("layout/activity_register_0", com.tellevan.fusion5.R.layout.activity_register);
      sKeys.put("layout/activity_splash_0", com.tellevan.fusion5.R.layout.activity_splash);
      sKeys.put("layout/dialog_edit_plate_info_0", com.tellevan.fusion5.R.layout.dialog_edit_plate_info);
      sKeys.put("layout/dialog_manage_accident_info_0", com.tellevan.fusion5.R.layout.dialog_manage_accident_info);
      sKeys.put("layout/dialog_manage_evidence_0", com.tellevan.fusion5.R.layout.dialog_manage_evidence);
      sKeys.put("layout/dialog_manage_plate_info_0", com.tellevan.fusion5.R.layout.dialog_manage_plate_info);
      sKeys.put("layout/dialog_message_select_info_0", com.tellevan.fusion5.R.layout.dialog_message_select_info);
      sKeys.put("layout/dialog_misssion_des_0", com.tellevan.fusion5.R.layout.dialog_misssion_des);
      sKeys.put("layout/float_menu_view_0", com.tellevan.fusion5.R.layout.float_menu_view);
      sKeys.put("layout/float_sub_view_0", com.tellevan.fusion5.R.layout.float_sub_view);
      sKeys.put("layout/fragment_manage_0", com.tellevan.fusion5.R.layout.fragment_manage);
      sKeys.put("layout/fragment_plate_album_0", com.tellevan.fusion5.R.layout.fragment_plate_album);
      sKeys.put("layout/fragment_plate_detail_0", com.tellevan.fusion5.R.layout.fragment_plate_detail);
      sKeys.put("layout/fragment_status_0", com.tellevan.fusion5.R.layout.fragment_status);
      sKeys.put("layout/item_manage_select_0", com.tellevan.fusion5.R.layout.item_manage_select);
      sKeys.put("layout/item_plate_action_0", com.tellevan.fusion5.R.layout.item_plate_action);
      sKeys.put("layout/item_plate_action_list_0", com.tellevan.fusion5.R.layout.item_plate_action_list);
      sKeys.put("layout/item_plate_status_0", com.tellevan.fusion5.R.layout.item_plate_status);
      sKeys.put("layout/item_task_submit_photo_0", com.tellevan.fusion5.R.layout.item_task_submit_photo);
      sKeys.put("layout/overlay_view_0", com.tellevan.fusion5.R.layout.overlay_view);
      sKeys.put("layout/view_evidence_record_0", com.tellevan.fusion5.R.layout.view_evidence_record);
      sKeys.put("layout/view_evidence_record2_0", com.tellevan.fusion5.R.layout.view_evidence_record2);
      sKeys.put("layout/view_police_type_0", com.tellevan.fusion5.R.layout.view_police_type);
      sKeys.put("layout/widget_evidence_record_0", com.tellevan.fusion5.R.layout.widget_evidence_record);
      sKeys.put("layout/window_plate_0", com.tellevan.fusion5.R.layout.window_plate);
      sKeys.put("layout/window_plate_action_0", com.tellevan.fusion5.R.layout.window_plate_action);
    }
  }
}
