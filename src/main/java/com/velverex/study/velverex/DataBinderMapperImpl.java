/*
 * Maps Android layout resource ids to view binding objects and back, and resolves binding-variable
 * ids to names. A lookup starts in getDataBinder: layoutCodeById turns a layout id into a dense
 * code from 1 to 79, that code picks one of two switch methods, and the chosen case checks the
 * root view's tag before building the binding for that layout. getLayoutId runs the other way,
 * from a tag string to a layout id, through the lazily built LayoutNameMap. The code numbers, the
 * tag literals in the switches and the keys of LayoutNameMap must stay in step, or lookups fail
 * with an exception or a null.
 */
package com.velverex.study.velverex;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityOrganization2Binding;
import unnamed.ItemSortSubjectBinding;
import unnamed.ActivityAboutBinding;
import unnamed.FragmentSortBinding;
import unnamed.ActivityOrganizationBindingImpl;
import unnamed.ItemCategoryBinding;
import unnamed.ActivityAddInterestBindingImpl;
import unnamed.FragmentSublearnCourseBindingImpl;
import unnamed.ActivityPracticeBinding;
import unnamed.ItemSpecialBinding;
import unnamed.ActivityAlivcliveBinding;
import unnamed.FragmentSublearnPracticeBinding;
import unnamed.ActivityProtocolBinding;
import unnamed.CourseItemBinding;
import unnamed.CenterInformationBindingImpl;
import unnamed.SubLearnResourceBindingImpl;
import unnamed.RecourseCommentBinding;
import unnamed.LearnPaperBinding;
import unnamed.ViewModelStrBinding;
import unnamed.CenterListBindingImpl;
import unnamed.ActivityResourceVideoBindingImpl;
import unnamed.ItemSublearnResourceBindingImpl;
import unnamed.ItemHotNewsBinding;
import unnamed.SchoolCenterBindingImpl;
import unnamed.CourseItemBindingImpl;
import unnamed.LiveNoticeItemBinding;
import unnamed.ActivityChangePasswordBindingImpl;
import unnamed.ActivitySearchBinding;
import unnamed.ItemViewPaperBinding;
import unnamed.BaseLiveNoticeBindingImpl;
import unnamed.ActivitySearchResultBindingImpl;
import unnamed.SubresourceItemBinding;
import unnamed.SecurityActivityBindingImpl;
import unnamed.ChangePhoneByPasswordBinding;
import unnamed.DownloadItemBinding;
import unnamed.SettingBinding;
import unnamed.ItemHomeFieryBindingImpl;
import unnamed.ActivitySpcialListBinding;
import unnamed.ItemHomeLiveBindingImpl;
import unnamed.SuggestionBinding;
import unnamed.MarvellousItemBinding;
import unnamed.ActivityChangePhoneByPhoneBinding;
import unnamed.ViewPaperBinding;
import unnamed.ItemHomePopularBindingImpl;
import unnamed.CourseVideoBinding;
import unnamed.FragmentCatalogBinding;
import unnamed.CommentItemBinding;
import unnamed.ActivityDownloadBindingImpl;
import unnamed.FragmentCourseDataBinding;
import unnamed.ItemLiveRecordBinding;
import unnamed.GuideFragmentBinding;
import unnamed.FragmentCourseDetailBinding;
import unnamed.ItemMyList1Binding;
import unnamed.ActivityHomepagerBinding;
import unnamed.ItemMyList2Binding;
import unnamed.WebInformationBinding;
import unnamed.FragmentHomeBinding;
import unnamed.ItemMyList3Binding;
import unnamed.LiveBroadCastBindingImpl;
import unnamed.HomeLearnBinding;
import unnamed.ItemMyList4Binding;
import unnamed.FragmentLiveCommentBinding;
import unnamed.ItemMyList5Binding;
import unnamed.LoginBinding;
import unnamed.LiveDetailBinding;
import unnamed.InterestShareBinding;
import unnamed.MyListBinding;
import unnamed.LiveRecordBinding;
import unnamed.NoticeItemBinding;
import unnamed.MyTeacherCourseBindingImpl;
import unnamed.LiveTeacherBindingImpl;
import unnamed.ItemOrgnizationBinding;
import unnamed.NoticeBinding;
import unnamed.HomeMyBinding;
import unnamed.ItemSearchBindingImpl;
import unnamed.ActivityNoticeDetailBinding;
import unnamed.FragmentMyListBinding;
import unnamed.ItemSortSelfBindingImpl;
import unnamed.SearchListFragmentBinding;

/**
 * Extends the data binding library's DataBinderMapper, so the library calls these overrides, and
 * all state is static and filled once at class initialisation. Adding a layout takes four edits
 * that must agree: a new code constant, a put in the static block below, a case in the switch
 * method whose group of 50 holds the code, and an entry in LayoutNameMap with the same tag string
 * as that case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each constant's value equals its suffix, and the codes cover 1 to 79 with no gaps, so
   * declaration order has no effect. Zero is never a code, because SparseIntArray.get returns 0
   * for a missing key and getDataBinder reads 0 as "no such layout". Each code selects one switch
   * case and, through (code - 1) / 50, the method holding it; renumbering a code moves it between
   * methods.
   */
  private static final int LAYOUT_CODE_27 = 27;

  private static final int LAYOUT_CODE_79 = 79;

  private static final int LAYOUT_CODE_28 = 28;

  private static final int LAYOUT_CODE_29 = 29;

  private static final int LAYOUT_CODE_30 = 30;

  private static final int LAYOUT_CODE_31 = 31;

  private static final int LAYOUT_CODE_32 = 32;

  private static final int LAYOUT_CODE_33 = 33;

  private static final int LAYOUT_CODE_34 = 34;

  private static final int LAYOUT_CODE_35 = 35;

  private static final int LAYOUT_CODE_36 = 36;

  private static final int LAYOUT_CODE_37 = 37;

  private static final int LAYOUT_CODE_38 = 38;

  private static final int LAYOUT_CODE_39 = 39;

  private static final int LAYOUT_CODE_40 = 40;

  private static final int LAYOUT_CODE_41 = 41;

  private static final int LAYOUT_CODE_42 = 42;

  private static final int LAYOUT_CODE_43 = 43;

  private static final int LAYOUT_CODE_44 = 44;

  private static final int LAYOUT_CODE_45 = 45;

  private static final int LAYOUT_CODE_46 = 46;

  private static final int LAYOUT_CODE_47 = 47;

  private static final int LAYOUT_CODE_48 = 48;

  private static final int LAYOUT_CODE_49 = 49;

  private static final int LAYOUT_CODE_50 = 50;

  private static final int LAYOUT_CODE_51 = 51;

  private static final int LAYOUT_CODE_52 = 52;

  /**
   * Code 1 is assigned to activity_about in the static block and handled by the first case of
   * internalGetViewDataBinding0; the codes below 27 are declared among the others here, but
   * nothing depends on that.
   */
  private static final int LAYOUT_CODE_1 = 1;

  private static final int LAYOUT_CODE_53 = 53;

  private static final int LAYOUT_CODE_2 = 2;

  private static final int LAYOUT_CODE_54 = 54;

  private static final int LAYOUT_CODE_3 = 3;

  private static final int LAYOUT_CODE_55 = 55;

  private static final int LAYOUT_CODE_4 = 4;

  private static final int LAYOUT_CODE_56 = 56;

  private static final int LAYOUT_CODE_5 = 5;

  private static final int LAYOUT_CODE_57 = 57;

  private static final int LAYOUT_CODE_6 = 6;

  private static final int LAYOUT_CODE_58 = 58;

  private static final int LAYOUT_CODE_7 = 7;

  private static final int LAYOUT_CODE_59 = 59;

  private static final int LAYOUT_CODE_8 = 8;

  private static final int LAYOUT_CODE_60 = 60;

  private static final int LAYOUT_CODE_9 = 9;

  private static final int LAYOUT_CODE_61 = 61;

  private static final int LAYOUT_CODE_10 = 10;

  private static final int LAYOUT_CODE_62 = 62;

  private static final int LAYOUT_CODE_11 = 11;

  private static final int LAYOUT_CODE_63 = 63;

  private static final int LAYOUT_CODE_12 = 12;

  private static final int LAYOUT_CODE_64 = 64;

  private static final int LAYOUT_CODE_13 = 13;

  private static final int LAYOUT_CODE_65 = 65;

  private static final int LAYOUT_CODE_14 = 14;

  private static final int LAYOUT_CODE_66 = 66;

  private static final int LAYOUT_CODE_15 = 15;

  private static final int LAYOUT_CODE_67 = 67;

  private static final int LAYOUT_CODE_16 = 16;

  private static final int LAYOUT_CODE_68 = 68;

  private static final int LAYOUT_CODE_17 = 17;

  private static final int LAYOUT_CODE_69 = 69;

  private static final int LAYOUT_CODE_18 = 18;

  private static final int LAYOUT_CODE_70 = 70;

  private static final int LAYOUT_CODE_19 = 19;

  private static final int LAYOUT_CODE_71 = 71;

  private static final int LAYOUT_CODE_20 = 20;

  private static final int LAYOUT_CODE_72 = 72;

  private static final int LAYOUT_CODE_21 = 21;

  private static final int LAYOUT_CODE_73 = 73;

  private static final int LAYOUT_CODE_22 = 22;

  private static final int LAYOUT_CODE_74 = 74;

  private static final int LAYOUT_CODE_23 = 23;

  private static final int LAYOUT_CODE_75 = 75;

  private static final int LAYOUT_CODE_24 = 24;

  private static final int LAYOUT_CODE_76 = 76;

  private static final int LAYOUT_CODE_25 = 25;

  private static final int LAYOUT_CODE_77 = 77;

  private static final int LAYOUT_CODE_26 = 26;

  private static final int LAYOUT_CODE_78 = 78;

  /**
   * Keys are R.layout resource ids and values are the codes above. The initial capacity of 79
   * equals the number of puts below, so the array does not grow while the static block runs. A
   * layout id that is never put here reads back as 0, and getDataBinder then returns null without
   * touching the view.
   */
  private static final SparseIntArray layoutCodeById = new SparseIntArray(79);

  static {
    // Codes are handed out in ascending order through the layouts, sorted by name, so code n is
    // the n-th put. Because R.layout fields are read at class initialisation, this block fixes the
    // mapping for the life of the process; a layout added later needs its own put here, or
    // getDataBinder will not find it.
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_about, LAYOUT_CODE_1);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_add_interest, LAYOUT_CODE_2);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_alivclive, LAYOUT_CODE_3);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_center_information, LAYOUT_CODE_4);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_center_list, LAYOUT_CODE_5);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_change_password, LAYOUT_CODE_6);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_change_phone_by_password, LAYOUT_CODE_7);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_change_phone_by_phone, LAYOUT_CODE_8);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_course_video, LAYOUT_CODE_9);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_download, LAYOUT_CODE_10);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_guide, LAYOUT_CODE_11);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_homepager, LAYOUT_CODE_12);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_information, LAYOUT_CODE_13);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_live_broad_cast, LAYOUT_CODE_14);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_login, LAYOUT_CODE_15);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_my_list, LAYOUT_CODE_16);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_myteachercourse, LAYOUT_CODE_17);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_notice, LAYOUT_CODE_18);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_notice_detail, LAYOUT_CODE_19);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_organization, LAYOUT_CODE_20);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_organization2, LAYOUT_CODE_21);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_practice, LAYOUT_CODE_22);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_protocol, LAYOUT_CODE_23);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_recourse_comment, LAYOUT_CODE_24);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_resource_video, LAYOUT_CODE_25);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_school_center, LAYOUT_CODE_26);
    // activity_search gets 27 here; its constant is declared first above, which shows that only
    // the value, not the position of a constant, matters for the switches.
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_search, LAYOUT_CODE_27);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_search_result, LAYOUT_CODE_28);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_security, LAYOUT_CODE_29);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_setting, LAYOUT_CODE_30);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_spcial_list, LAYOUT_CODE_31);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_suggestion, LAYOUT_CODE_32);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.activity_view_paper, LAYOUT_CODE_33);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.fragment_catalog, LAYOUT_CODE_34);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.fragment_course_data, LAYOUT_CODE_35);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.fragment_course_detail, LAYOUT_CODE_36);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.fragment_home, LAYOUT_CODE_37);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.fragment_learn, LAYOUT_CODE_38);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.fragment_live_comment, LAYOUT_CODE_39);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.fragment_live_detail, LAYOUT_CODE_40);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.fragment_live_record, LAYOUT_CODE_41);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.fragment_live_teacher, LAYOUT_CODE_42);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.fragment_my, LAYOUT_CODE_43);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.fragment_my_list, LAYOUT_CODE_44);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.fragment_search_list, LAYOUT_CODE_45);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.fragment_sort, LAYOUT_CODE_46);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.fragment_sublearn_course, LAYOUT_CODE_47);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.fragment_sublearn_practice, LAYOUT_CODE_48);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.fragment_sublearn_resource, LAYOUT_CODE_49);
    // item_case_organization gets 50, the last code of the first group: (50 - 1) / 50 = 0, so
    // getDataBinder routes it to internalGetViewDataBinding0.
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_case_organization, LAYOUT_CODE_50);
    // item_center_information gets 51, the first code of the second group: (51 - 1) / 50 = 1, so
    // it is routed to internalGetViewDataBinding1.
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_center_information, LAYOUT_CODE_51);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_center_learn, LAYOUT_CODE_52);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_center_list_live, LAYOUT_CODE_53);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_center_recourse, LAYOUT_CODE_54);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_download, LAYOUT_CODE_55);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_home_fiery, LAYOUT_CODE_56);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_home_live, LAYOUT_CODE_57);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_home_marvellous, LAYOUT_CODE_58);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_home_popular, LAYOUT_CODE_59);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_live_comment, LAYOUT_CODE_60);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_live_record, LAYOUT_CODE_61);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_my_list_1, LAYOUT_CODE_62);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_my_list_2, LAYOUT_CODE_63);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_my_list_3, LAYOUT_CODE_64);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_my_list_4, LAYOUT_CODE_65);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_my_list_5, LAYOUT_CODE_66);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_my_list_6, LAYOUT_CODE_67);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_notice, LAYOUT_CODE_68);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_orgnization, LAYOUT_CODE_69);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_search, LAYOUT_CODE_70);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_sort_self, LAYOUT_CODE_71);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_sort_subject, LAYOUT_CODE_72);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_sort_subsubject, LAYOUT_CODE_73);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_special, LAYOUT_CODE_74);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_sublearn_course, LAYOUT_CODE_75);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_sublearn_practice, LAYOUT_CODE_76);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_sublearn_resource, LAYOUT_CODE_77);
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_video_course_data, LAYOUT_CODE_78);
    // item_view_paper gets 79, the highest code; (79 - 1) / 50 = 1, so the second method holds
    // codes 51 to 79 and no third group is needed yet. Code 101 would be the first to need one.
    layoutCodeById.put(com.velverex.study.velverex.R.layout.item_view_paper, LAYOUT_CODE_79);
  }

  /**
   * Builds the binding for codes 1 to 50. Every case first compares the view's tag with the one
   * literal its layout must carry; on a match it constructs that layout's binding class from the
   * component and view, otherwise it throws. The caller has already made sure the tag is not null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // There is no default label, so a code outside 1 to 50 drops out of the switch to the return
    // below instead of throwing.
    switch(internalId) {
      // The literal sits on the left of equals, so a tag that is not a String, or not equal, gives
      // false rather than an exception, and the case moves on to the throw. For example, a view
      // tagged "layout/activity_login_0" arriving with code 1 fails this check and raises the
      // activity_about error.
      case LAYOUT_CODE_1:
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBinding(component, view);
        }
        // String concatenation calls the tag's toString, so the message shows the value that
        // actually arrived, which is useful when a view was inflated from a different layout than
        // the id passed in.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      case LAYOUT_CODE_2:
        if ("layout/activity_add_interest_0".equals(tag)) {
          return new ActivityAddInterestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_interest is invalid. Received: " + tag);
      case LAYOUT_CODE_3:
        if ("layout/activity_alivclive_0".equals(tag)) {
          return new ActivityAlivcliveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alivclive is invalid. Received: " + tag);
      // Some cases build a class whose name ends in Impl and others a plain binding class; which
      // one each layout gets is fixed only by its case, so changing the class here must match the
      // class the layout is meant to use.
      case LAYOUT_CODE_4:
        if ("layout/activity_center_information_0".equals(tag)) {
          return new CenterInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_center_information is invalid. Received: " + tag);
      case LAYOUT_CODE_5:
        if ("layout/activity_center_list_0".equals(tag)) {
          return new CenterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_center_list is invalid. Received: " + tag);
      case LAYOUT_CODE_6:
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      case LAYOUT_CODE_7:
        if ("layout/activity_change_phone_by_password_0".equals(tag)) {
          return new ChangePhoneByPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone_by_password is invalid. Received: " + tag);
      case LAYOUT_CODE_8:
        if ("layout/activity_change_phone_by_phone_0".equals(tag)) {
          return new ActivityChangePhoneByPhoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone_by_phone is invalid. Received: " + tag);
      case LAYOUT_CODE_9:
        if ("layout/activity_course_video_0".equals(tag)) {
          return new CourseVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_video is invalid. Received: " + tag);
      case LAYOUT_CODE_10:
        if ("layout/activity_download_0".equals(tag)) {
          return new ActivityDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
      // activity_guide is bound with GuideFragmentBinding; the class name does not follow the
      // layout name, and this case alone ties the two together.
      case LAYOUT_CODE_11:
        if ("layout/activity_guide_0".equals(tag)) {
          return new GuideFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      case LAYOUT_CODE_12:
        if ("layout/activity_homepager_0".equals(tag)) {
          return new ActivityHomepagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_homepager is invalid. Received: " + tag);
      // activity_information is bound with WebInformationBinding, another pairing set only here; a
      // search by layout name will not find this class.
      case LAYOUT_CODE_13:
        if ("layout/activity_information_0".equals(tag)) {
          return new WebInformationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
      case LAYOUT_CODE_14:
        if ("layout/activity_live_broad_cast_0".equals(tag)) {
          return new LiveBroadCastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_broad_cast is invalid. Received: " + tag);
      case LAYOUT_CODE_15:
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      case LAYOUT_CODE_16:
        if ("layout/activity_my_list_0".equals(tag)) {
          return new MyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_list is invalid. Received: " + tag);
      case LAYOUT_CODE_17:
        if ("layout/activity_myteachercourse_0".equals(tag)) {
          return new MyTeacherCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_myteachercourse is invalid. Received: " + tag);
      case LAYOUT_CODE_18:
        if ("layout/activity_notice_0".equals(tag)) {
          return new NoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
      case LAYOUT_CODE_19:
        if ("layout/activity_notice_detail_0".equals(tag)) {
          return new ActivityNoticeDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
      case LAYOUT_CODE_20:
        if ("layout/activity_organization_0".equals(tag)) {
          return new ActivityOrganizationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_organization is invalid. Received: " + tag);
      case LAYOUT_CODE_21:
        if ("layout/activity_organization2_0".equals(tag)) {
          return new ActivityOrganization2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_organization2 is invalid. Received: " + tag);
      case LAYOUT_CODE_22:
        if ("layout/activity_practice_0".equals(tag)) {
          return new ActivityPracticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_practice is invalid. Received: " + tag);
      case LAYOUT_CODE_23:
        if ("layout/activity_protocol_0".equals(tag)) {
          return new ActivityProtocolBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
      case LAYOUT_CODE_24:
        if ("layout/activity_recourse_comment_0".equals(tag)) {
          return new RecourseCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recourse_comment is invalid. Received: " + tag);
      case LAYOUT_CODE_25:
        if ("layout/activity_resource_video_0".equals(tag)) {
          return new ActivityResourceVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resource_video is invalid. Received: " + tag);
      case LAYOUT_CODE_26:
        if ("layout/activity_school_center_0".equals(tag)) {
          return new SchoolCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_center is invalid. Received: " + tag);
      case LAYOUT_CODE_27:
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      case LAYOUT_CODE_28:
        if ("layout/activity_search_result_0".equals(tag)) {
          return new ActivitySearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      case LAYOUT_CODE_29:
        if ("layout/activity_security_0".equals(tag)) {
          return new SecurityActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_security is invalid. Received: " + tag);
      case LAYOUT_CODE_30:
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      case LAYOUT_CODE_31:
        if ("layout/activity_spcial_list_0".equals(tag)) {
          return new ActivitySpcialListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spcial_list is invalid. Received: " + tag);
      case LAYOUT_CODE_32:
        if ("layout/activity_suggestion_0".equals(tag)) {
          return new SuggestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
      case LAYOUT_CODE_33:
        if ("layout/activity_view_paper_0".equals(tag)) {
          return new ViewPaperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_paper is invalid. Received: " + tag);
      case LAYOUT_CODE_34:
        if ("layout/fragment_catalog_0".equals(tag)) {
          return new FragmentCatalogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog is invalid. Received: " + tag);
      case LAYOUT_CODE_35:
        if ("layout/fragment_course_data_0".equals(tag)) {
          return new FragmentCourseDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_data is invalid. Received: " + tag);
      case LAYOUT_CODE_36:
        if ("layout/fragment_course_detail_0".equals(tag)) {
          return new FragmentCourseDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_detail is invalid. Received: " + tag);
      case LAYOUT_CODE_37:
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      // fragment_learn builds HomeLearnBinding, so code that casts the result of getDataBinder for
      // this layout must cast to that class.
      case LAYOUT_CODE_38:
        if ("layout/fragment_learn_0".equals(tag)) {
          return new HomeLearnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learn is invalid. Received: " + tag);
      case LAYOUT_CODE_39:
        if ("layout/fragment_live_comment_0".equals(tag)) {
          return new FragmentLiveCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_comment is invalid. Received: " + tag);
      case LAYOUT_CODE_40:
        if ("layout/fragment_live_detail_0".equals(tag)) {
          return new LiveDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_detail is invalid. Received: " + tag);
      case LAYOUT_CODE_41:
        if ("layout/fragment_live_record_0".equals(tag)) {
          return new LiveRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_record is invalid. Received: " + tag);
      case LAYOUT_CODE_42:
        if ("layout/fragment_live_teacher_0".equals(tag)) {
          return new LiveTeacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_teacher is invalid. Received: " + tag);
      // fragment_my builds HomeMyBinding; as in the other cases, the tag must match the layout
      // name, not the class name.
      case LAYOUT_CODE_43:
        if ("layout/fragment_my_0".equals(tag)) {
          return new HomeMyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      case LAYOUT_CODE_44:
        if ("layout/fragment_my_list_0".equals(tag)) {
          return new FragmentMyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_list is invalid. Received: " + tag);
      case LAYOUT_CODE_45:
        if ("layout/fragment_search_list_0".equals(tag)) {
          return new SearchListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_list is invalid. Received: " + tag);
      case LAYOUT_CODE_46:
        if ("layout/fragment_sort_0".equals(tag)) {
          return new FragmentSortBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sort is invalid. Received: " + tag);
      case LAYOUT_CODE_47:
        if ("layout/fragment_sublearn_course_0".equals(tag)) {
          return new FragmentSublearnCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sublearn_course is invalid. Received: " + tag);
      case LAYOUT_CODE_48:
        if ("layout/fragment_sublearn_practice_0".equals(tag)) {
          return new FragmentSublearnPracticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sublearn_practice is invalid. Received: " + tag);
      case LAYOUT_CODE_49:
        if ("layout/fragment_sublearn_resource_0".equals(tag)) {
          return new SubLearnResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sublearn_resource is invalid. Received: " + tag);
      // Last case of the first group: item_case_organization is bound with ViewModelStrBinding. A
      // layout given code 51 or higher must get its case in internalGetViewDataBinding1 instead,
      // or it falls through to null.
      case LAYOUT_CODE_50:
        if ("layout/item_case_organization_0".equals(tag)) {
          return new ViewModelStrBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_case_organization is invalid. Received: " + tag);
    }
    // getDataBinder only sends codes 1 to 50 here, and each has a case that returns or throws, so
    // this null is reached only if the routing and the switch disagree.
    return null;
  }

  /**
   * Builds the binding for codes 51 to 79, with the same tag check and exception per case as
   * internalGetViewDataBinding0; only the range of codes differs.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // item_center_information is bound with ItemHotNewsBinding, a class whose name is not
      // derived from the layout's name.
      case LAYOUT_CODE_51:
        if ("layout/item_center_information_0".equals(tag)) {
          return new ItemHotNewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_center_information is invalid. Received: " + tag);
      // item_center_learn builds LiveNoticeItemBinding, and the next case builds
      // BaseLiveNoticeBindingImpl; the two are different classes for different layouts.
      case LAYOUT_CODE_52:
        if ("layout/item_center_learn_0".equals(tag)) {
          return new LiveNoticeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_center_learn is invalid. Received: " + tag);
      case LAYOUT_CODE_53:
        if ("layout/item_center_list_live_0".equals(tag)) {
          return new BaseLiveNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_center_list_live is invalid. Received: " + tag);
      // item_center_recourse builds SubresourceItemBinding, while item_sublearn_resource further
      // down builds ItemSublearnResourceBindingImpl.
      case LAYOUT_CODE_54:
        if ("layout/item_center_recourse_0".equals(tag)) {
          return new SubresourceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_center_recourse is invalid. Received: " + tag);
      case LAYOUT_CODE_55:
        if ("layout/item_download_0".equals(tag)) {
          return new DownloadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
      case LAYOUT_CODE_56:
        if ("layout/item_home_fiery_0".equals(tag)) {
          return new ItemHomeFieryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_fiery is invalid. Received: " + tag);
      case LAYOUT_CODE_57:
        if ("layout/item_home_live_0".equals(tag)) {
          return new ItemHomeLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_live is invalid. Received: " + tag);
      case LAYOUT_CODE_58:
        if ("layout/item_home_marvellous_0".equals(tag)) {
          return new MarvellousItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_marvellous is invalid. Received: " + tag);
      case LAYOUT_CODE_59:
        if ("layout/item_home_popular_0".equals(tag)) {
          return new ItemHomePopularBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_popular is invalid. Received: " + tag);
      case LAYOUT_CODE_60:
        if ("layout/item_live_comment_0".equals(tag)) {
          return new CommentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_comment is invalid. Received: " + tag);
      case LAYOUT_CODE_61:
        if ("layout/item_live_record_0".equals(tag)) {
          return new ItemLiveRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_record is invalid. Received: " + tag);
      // Codes 62 to 66 follow one pattern: item_my_list_n builds ItemMyListnBinding for n from 1
      // to 5.
      case LAYOUT_CODE_62:
        if ("layout/item_my_list_1_0".equals(tag)) {
          return new ItemMyList1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_list_1 is invalid. Received: " + tag);
      case LAYOUT_CODE_63:
        if ("layout/item_my_list_2_0".equals(tag)) {
          return new ItemMyList2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_list_2 is invalid. Received: " + tag);
      case LAYOUT_CODE_64:
        if ("layout/item_my_list_3_0".equals(tag)) {
          return new ItemMyList3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_list_3 is invalid. Received: " + tag);
      case LAYOUT_CODE_65:
        if ("layout/item_my_list_4_0".equals(tag)) {
          return new ItemMyList4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_list_4 is invalid. Received: " + tag);
      case LAYOUT_CODE_66:
        if ("layout/item_my_list_5_0".equals(tag)) {
          return new ItemMyList5Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_list_5 is invalid. Received: " + tag);
      // item_my_list_6 breaks that pattern and builds InterestShareBinding, so code that inflates
      // this layout gets that type, not an ItemMyList6Binding.
      case LAYOUT_CODE_67:
        if ("layout/item_my_list_6_0".equals(tag)) {
          return new InterestShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_list_6 is invalid. Received: " + tag);
      case LAYOUT_CODE_68:
        if ("layout/item_notice_0".equals(tag)) {
          return new NoticeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
      case LAYOUT_CODE_69:
        if ("layout/item_orgnization_0".equals(tag)) {
          return new ItemOrgnizationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_orgnization is invalid. Received: " + tag);
      case LAYOUT_CODE_70:
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      case LAYOUT_CODE_71:
        if ("layout/item_sort_self_0".equals(tag)) {
          return new ItemSortSelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_self is invalid. Received: " + tag);
      case LAYOUT_CODE_72:
        if ("layout/item_sort_subject_0".equals(tag)) {
          return new ItemSortSubjectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_subject is invalid. Received: " + tag);
      // item_sort_subsubject is bound with ItemCategoryBinding; the neighbouring sort layouts keep
      // names derived from their layouts.
      case LAYOUT_CODE_73:
        if ("layout/item_sort_subsubject_0".equals(tag)) {
          return new ItemCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_subsubject is invalid. Received: " + tag);
      case LAYOUT_CODE_74:
        if ("layout/item_special_0".equals(tag)) {
          return new ItemSpecialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_special is invalid. Received: " + tag);
      // item_sublearn_course builds CourseItemBinding, while item_video_course_data at code 78
      // builds CourseItemBindingImpl; the names are close, and swapping them would build the wrong
      // class for each layout.
      case LAYOUT_CODE_75:
        if ("layout/item_sublearn_course_0".equals(tag)) {
          return new CourseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sublearn_course is invalid. Received: " + tag);
      case LAYOUT_CODE_76:
        if ("layout/item_sublearn_practice_0".equals(tag)) {
          return new LearnPaperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sublearn_practice is invalid. Received: " + tag);
      case LAYOUT_CODE_77:
        if ("layout/item_sublearn_resource_0".equals(tag)) {
          return new ItemSublearnResourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sublearn_resource is invalid. Received: " + tag);
      case LAYOUT_CODE_78:
        if ("layout/item_video_course_data_0".equals(tag)) {
          return new CourseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_course_data is invalid. Received: " + tag);
      // Code 79 is the highest code and the last case; a new layout with code 80 would need a case
      // added after this one.
      case LAYOUT_CODE_79:
        if ("layout/item_view_paper_0".equals(tag)) {
          return new ItemViewPaperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_paper is invalid. Received: " + tag);
    }
    // As in the first method, only a code outside 51 to 79 reaches this null, and getDataBinder
    // never sends one here.
    return null;
  }

  /**
   * Returns the other mappers this one depends on, so their layouts and binding ids can be looked
   * up along with the ones here. A new list with two entries is built on every call, in the order
   * they are added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-variable id into its name through BrIdNameMap. Ids 0 to 5 are mapped; any
   * other id returns null, because SparseArray.get returns null for a missing key. The first call
   * here also runs BrIdNameMap's static block.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNameMap.brNameById.get(localId);
  }

  /**
   * Resolves a single inflated root view to its binding. An unknown layout id gives null without
   * reading the tag; a known one needs a non-null tag, and the chosen case then checks that the
   * tag matches its layout exactly.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id that was never put, which is how an unknown
    // layout is told apart from a real code, because all real codes are 1 or more.
    int internalId = layoutCodeById.get(layoutId);
    // The test uses > 0 rather than != 0, so neither a zero nor a negative value reaches the
    // switch methods.
    if (internalId > 0) {
      Object tag = view.getTag();
      // A tag is required before any dispatch, because each case compares it with a literal and a
      // null tag could never match; failing here gives a clearer message than the per-layout
      // IllegalArgumentException would.
      if (tag == null) {throw new RuntimeException("view must have a tag");}
      // layouts are dispatched in groups of 50 per lookup method
      switch((internalId - 1) / 50) {
        // Worked routing: code 1 gives (1 - 1) / 50 = 0 and code 50 gives 49 / 50 = 0, so both go
        // to the first method; integer division drops the remainder.
        case 0:
        return internalGetViewDataBinding0(component, view, internalId, tag);
        // Code 51 gives 50 / 50 = 1 and code 79 gives 78 / 50 = 1, so codes 51 to 79 come here; a
        // result of 2 or more has no case and ends in the null below.
        case 1:
        return internalGetViewDataBinding1(component, view, internalId, tag);
      }
    }
    // Reached for any layout id not in layoutCodeById, or for a group index with no case.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id, returning 0 when the tag is null or
   * unknown. The first call triggers the static block of LayoutNameMap, so that map is only built
   * once tags are looked up.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would return null for it, which also gives 0 below, so this
    // guard just returns the same answer early.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integer values; checking for null before unboxing avoids a
    // NullPointerException for an unknown tag such as "layout/unknown_0", which returns 0.
    final Integer tmpVal = LayoutNameMap.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout that inflates to several root views. It returns null without looking
   * further for a null or empty array or a layout id not in layoutCodeById.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // The same <= 0 test as in the single-view overload treats unregistered layouts, which read as
    // 0, as unknown.
    if (view == null || view.length == 0|| layoutCodeById.get(layoutId) <= 0 ) {return null;}
    // Only the first view's tag is checked; the other views in the array are not examined.
    if (view[0].getTag() == null) {throw new RuntimeException("view must have a tag");}
    // Every path that passes both checks ends here with null, so no binding is built from a view
    // array by this mapper.
    return null;
  }

  /**
   * Static nested holder for binding-variable names; Java initialises it on first use, so its map
   * is filled the first time convertBrIdToString runs, not when the outer class loads.
   */
  private static class BrIdNameMap {
    /**
     * Keyed by small int ids; SparseArray returns null for any id without an entry.
     */
    static final SparseArray<String> brNameById = new SparseArray<String>(7);

    static {
      // Id 0 maps to "_all", and ids 1 to 5 map to the names of the bound variables. Each id must
      // match the one the binding classes use for the same variable, or convertBrIdToString
      // reports the wrong name.
      brNameById.put(0, "_all");
      brNameById.put(1, "nick");
      brNameById.put(2, "learned");
      brNameById.put(3, "viewModel");
      brNameById.put(4, "photo");
      brNameById.put(5, "cellPhone");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId; like BrIdNameMap, it is filled on first
   * use rather than when the outer class loads.
   */
  private static class LayoutNameMap {
    /**
     * Keys are the same tag literals the switch cases compare against, and values are R.layout
     * ids. For a registered layout, getLayoutId(tag) therefore gives back the id that
     * layoutCodeById maps to the code whose case accepts that tag.
     */
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(79);

    static {
      // One entry per layout, in the same order as the puts into layoutCodeById: 79 in all,
      // matching the initial capacity. A tag changed in a switch case must be changed here too, or
      // getLayoutId returns 0 for it.
      layoutIdByName.put("layout/activity_about_0", com.velverex.study.velverex.R.layout.activity_about);
      layoutIdByName.put("layout/activity_add_interest_0", com.velverex.study.velverex.R.layout.activity_add_interest);
      layoutIdByName.put("layout/activity_alivclive_0", com.velverex.study.velverex.R.layout.activity_alivclive);
      layoutIdByName.put("layout/activity_center_information_0", com.velverex.study.velverex.R.layout.activity_center_information);
      layoutIdByName.put("layout/activity_center_list_0", com.velverex.study.velverex.R.layout.activity_center_list);
      layoutIdByName.put("layout/activity_change_password_0", com.velverex.study.velverex.R.layout.activity_change_password);
      layoutIdByName.put("layout/activity_change_phone_by_password_0", com.velverex.study.velverex.R.layout.activity_change_phone_by_password);
      layoutIdByName.put("layout/activity_change_phone_by_phone_0", com.velverex.study.velverex.R.layout.activity_change_phone_by_phone);
      layoutIdByName.put("layout/activity_course_video_0", com.velverex.study.velverex.R.layout.activity_course_video);
      layoutIdByName.put("layout/activity_download_0", com.velverex.study.velverex.R.layout.activity_download);
      layoutIdByName.put("layout/activity_guide_0", com.velverex.study.velverex.R.layout.activity_guide);
      layoutIdByName.put("layout/activity_homepager_0", com.velverex.study.velverex.R.layout.activity_homepager);
      layoutIdByName.put("layout/activity_information_0", com.velverex.study.velverex.R.layout.activity_information);
      layoutIdByName.put("layout/activity_live_broad_cast_0", com.velverex.study.velverex.R.layout.activity_live_broad_cast);
      layoutIdByName.put("layout/activity_login_0", com.velverex.study.velverex.R.layout.activity_login);
      layoutIdByName.put("layout/activity_my_list_0", com.velverex.study.velverex.R.layout.activity_my_list);
      layoutIdByName.put("layout/activity_myteachercourse_0", com.velverex.study.velverex.R.layout.activity_myteachercourse);
      layoutIdByName.put("layout/activity_notice_0", com.velverex.study.velverex.R.layout.activity_notice);
      layoutIdByName.put("layout/activity_notice_detail_0", com.velverex.study.velverex.R.layout.activity_notice_detail);
      layoutIdByName.put("layout/activity_organization_0", com.velverex.study.velverex.R.layout.activity_organization);
      layoutIdByName.put("layout/activity_organization2_0", com.velverex.study.velverex.R.layout.activity_organization2);
      layoutIdByName.put("layout/activity_practice_0", com.velverex.study.velverex.R.layout.activity_practice);
      layoutIdByName.put("layout/activity_protocol_0", com.velverex.study.velverex.R.layout.activity_protocol);
      layoutIdByName.put("layout/activity_recourse_comment_0", com.velverex.study.velverex.R.layout.activity_recourse_comment);
      layoutIdByName.put("layout/activity_resource_video_0", com.velverex.study.velverex.R.layout.activity_resource_video);
      layoutIdByName.put("layout/activity_school_center_0", com.velverex.study.velverex.R.layout.activity_school_center);
      layoutIdByName.put("layout/activity_search_0", com.velverex.study.velverex.R.layout.activity_search);
      layoutIdByName.put("layout/activity_search_result_0", com.velverex.study.velverex.R.layout.activity_search_result);
      layoutIdByName.put("layout/activity_security_0", com.velverex.study.velverex.R.layout.activity_security);
      layoutIdByName.put("layout/activity_setting_0", com.velverex.study.velverex.R.layout.activity_setting);
      layoutIdByName.put("layout/activity_spcial_list_0", com.velverex.study.velverex.R.layout.activity_spcial_list);
      layoutIdByName.put("layout/activity_suggestion_0", com.velverex.study.velverex.R.layout.activity_suggestion);
      layoutIdByName.put("layout/activity_view_paper_0", com.velverex.study.velverex.R.layout.activity_view_paper);
      layoutIdByName.put("layout/fragment_catalog_0", com.velverex.study.velverex.R.layout.fragment_catalog);
      layoutIdByName.put("layout/fragment_course_data_0", com.velverex.study.velverex.R.layout.fragment_course_data);
      layoutIdByName.put("layout/fragment_course_detail_0", com.velverex.study.velverex.R.layout.fragment_course_detail);
      layoutIdByName.put("layout/fragment_home_0", com.velverex.study.velverex.R.layout.fragment_home);
      layoutIdByName.put("layout/fragment_learn_0", com.velverex.study.velverex.R.layout.fragment_learn);
      layoutIdByName.put("layout/fragment_live_comment_0", com.velverex.study.velverex.R.layout.fragment_live_comment);
      layoutIdByName.put("layout/fragment_live_detail_0", com.velverex.study.velverex.R.layout.fragment_live_detail);
      layoutIdByName.put("layout/fragment_live_record_0", com.velverex.study.velverex.R.layout.fragment_live_record);
      layoutIdByName.put("layout/fragment_live_teacher_0", com.velverex.study.velverex.R.layout.fragment_live_teacher);
      layoutIdByName.put("layout/fragment_my_0", com.velverex.study.velverex.R.layout.fragment_my);
      layoutIdByName.put("layout/fragment_my_list_0", com.velverex.study.velverex.R.layout.fragment_my_list);
      layoutIdByName.put("layout/fragment_search_list_0", com.velverex.study.velverex.R.layout.fragment_search_list);
      layoutIdByName.put("layout/fragment_sort_0", com.velverex.study.velverex.R.layout.fragment_sort);
      layoutIdByName.put("layout/fragment_sublearn_course_0", com.velverex.study.velverex.R.layout.fragment_sublearn_course);
      layoutIdByName.put("layout/fragment_sublearn_practice_0", com.velverex.study.velverex.R.layout.fragment_sublearn_practice);
      layoutIdByName.put("layout/fragment_sublearn_resource_0", com.velverex.study.velverex.R.layout.fragment_sublearn_resource);
      // item_case_organization is the last layout of the first group in the switches, but this map
      // has no groups: all 79 tags sit in the one HashMap.
      layoutIdByName.put("layout/item_case_organization_0", com.velverex.study.velverex.R.layout.item_case_organization);
      layoutIdByName.put("layout/item_center_information_0", com.velverex.study.velverex.R.layout.item_center_information);
      layoutIdByName.put("layout/item_center_learn_0", com.velverex.study.velverex.R.layout.item_center_learn);
      layoutIdByName.put("layout/item_center_list_live_0", com.velverex.study.velverex.R.layout.item_center_list_live);
      layoutIdByName.put("layout/item_center_recourse_0", com.velverex.study.velverex.R.layout.item_center_recourse);
      layoutIdByName.put("layout/item_download_0", com.velverex.study.velverex.R.layout.item_download);
      layoutIdByName.put("layout/item_home_fiery_0", com.velverex.study.velverex.R.layout.item_home_fiery);
      layoutIdByName.put("layout/item_home_live_0", com.velverex.study.velverex.R.layout.item_home_live);
      layoutIdByName.put("layout/item_home_marvellous_0", com.velverex.study.velverex.R.layout.item_home_marvellous);
      layoutIdByName.put("layout/item_home_popular_0", com.velverex.study.velverex.R.layout.item_home_popular);
      layoutIdByName.put("layout/item_live_comment_0", com.velverex.study.velverex.R.layout.item_live_comment);
      layoutIdByName.put("layout/item_live_record_0", com.velverex.study.velverex.R.layout.item_live_record);
      layoutIdByName.put("layout/item_my_list_1_0", com.velverex.study.velverex.R.layout.item_my_list_1);
      layoutIdByName.put("layout/item_my_list_2_0", com.velverex.study.velverex.R.layout.item_my_list_2);
      layoutIdByName.put("layout/item_my_list_3_0", com.velverex.study.velverex.R.layout.item_my_list_3);
      layoutIdByName.put("layout/item_my_list_4_0", com.velverex.study.velverex.R.layout.item_my_list_4);
      layoutIdByName.put("layout/item_my_list_5_0", com.velverex.study.velverex.R.layout.item_my_list_5);
      layoutIdByName.put("layout/item_my_list_6_0", com.velverex.study.velverex.R.layout.item_my_list_6);
      layoutIdByName.put("layout/item_notice_0", com.velverex.study.velverex.R.layout.item_notice);
      layoutIdByName.put("layout/item_orgnization_0", com.velverex.study.velverex.R.layout.item_orgnization);
      layoutIdByName.put("layout/item_search_0", com.velverex.study.velverex.R.layout.item_search);
      layoutIdByName.put("layout/item_sort_self_0", com.velverex.study.velverex.R.layout.item_sort_self);
      layoutIdByName.put("layout/item_sort_subject_0", com.velverex.study.velverex.R.layout.item_sort_subject);
      layoutIdByName.put("layout/item_sort_subsubject_0", com.velverex.study.velverex.R.layout.item_sort_subsubject);
      layoutIdByName.put("layout/item_special_0", com.velverex.study.velverex.R.layout.item_special);
      layoutIdByName.put("layout/item_sublearn_course_0", com.velverex.study.velverex.R.layout.item_sublearn_course);
      layoutIdByName.put("layout/item_sublearn_practice_0", com.velverex.study.velverex.R.layout.item_sublearn_practice);
      layoutIdByName.put("layout/item_sublearn_resource_0", com.velverex.study.velverex.R.layout.item_sublearn_resource);
      layoutIdByName.put("layout/item_video_course_data_0", com.velverex.study.velverex.R.layout.item_video_course_data);
      // Last entry, matching code 79; a new layout needs its tag added here as well as in
      // layoutCodeById and a switch case.
      layoutIdByName.put("layout/item_view_paper_0", com.velverex.study.velverex.R.layout.item_view_paper);
    }
  }
}
