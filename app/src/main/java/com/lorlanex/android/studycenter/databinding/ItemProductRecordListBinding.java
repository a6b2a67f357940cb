/*
 * Gives typed access to the views of the item_product_record_list layout, so a caller looks each
 * view up once rather than on every use. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds the ten required child views by ID in a fixed order and hands them,
 * with the root, to the private constructor. If any lookup fails, no binding is built and a
 * NullPointerException names the missing field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class ItemProductRecordListBinding implements ViewBinding {
  /**
   * Holds the exact view that bind received, so it is the top of the tree and is reachable only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemProductRecordDividerView;

  @NonNull
  public final LinearLayout itemProductRecordInfoLayout;

  @NonNull
  public final CheckBox itemProductRecordListCbSelect;

  @NonNull
  public final TextView itemProductRecordListCommentView;

  @NonNull
  public final TextView itemProductRecordListDownloadTag;

  @NonNull
  public final TextView itemProductRecordListLearnTag;

  @NonNull
  public final TextView itemProductRecordListLengthView;

  @NonNull
  public final TextView itemProductRecordListName;

  @NonNull
  public final View itemProductRecordListTagDividerView;

  /**
   * findViewById also checks the view it is called on, so if the root itself carries this ID, this
   * field and rootView are the same object.
   */
  @NonNull
  public final RelativeLayout itemRootView;

  private ItemProductRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemProductRecordDividerView,
      @NonNull LinearLayout itemProductRecordInfoLayout,
      @NonNull CheckBox itemProductRecordListCbSelect,
      @NonNull TextView itemProductRecordListCommentView,
      @NonNull TextView itemProductRecordListDownloadTag,
      @NonNull TextView itemProductRecordListLearnTag,
      @NonNull TextView itemProductRecordListLengthView,
      @NonNull TextView itemProductRecordListName,
      @NonNull View itemProductRecordListTagDividerView,
      @NonNull RelativeLayout itemRootView) {
    this.rootView = rootView;
    this.itemProductRecordDividerView = itemProductRecordDividerView;
    this.itemProductRecordInfoLayout = itemProductRecordInfoLayout;
    this.itemProductRecordListCbSelect = itemProductRecordListCbSelect;
    this.itemProductRecordListCommentView = itemProductRecordListCommentView;
    this.itemProductRecordListDownloadTag = itemProductRecordListDownloadTag;
    this.itemProductRecordListLearnTag = itemProductRecordListLearnTag;
    this.itemProductRecordListLengthView = itemProductRecordListLengthView;
    this.itemProductRecordListName = itemProductRecordListName;
    this.itemProductRecordListTagDividerView = itemProductRecordListTagDividerView;
    this.itemRootView = itemRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params from a parent are never applied, and the returned
   * root is attached to nothing.
   */
  @NonNull
  public static ItemProductRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build layout params for the root from it. Attaching is
   * done here with addView rather than by the inflater, so attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static ItemProductRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree, so the views may sit at any depth. A view found under
   * an ID but of another class throws ClassCastException when it is assigned to its typed local.
   */
  @NonNull
  public static ItemProductRecordListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its field name in missingId.
    int id;
    String missingId;
    missingId: {
      // Lookups run in this order and stop at the first null, so a layout missing several views
      // reports only the earliest one in this sequence.
      id = R.id.item_product_record_divider_view;
      View itemProductRecordDividerView = rootView.findViewById(id);
      if (itemProductRecordDividerView == null) {
        missingId = "itemProductRecordDividerView";
        break missingId;
      }

      id = R.id.item_product_record_info_layout;
      LinearLayout itemProductRecordInfoLayout = rootView.findViewById(id);
      if (itemProductRecordInfoLayout == null) {
        missingId = "itemProductRecordInfoLayout";
        break missingId;
      }

      id = R.id.item_product_record_list_cb_select;
      CheckBox itemProductRecordListCbSelect = rootView.findViewById(id);
      if (itemProductRecordListCbSelect == null) {
        missingId = "itemProductRecordListCbSelect";
        break missingId;
      }

      id = R.id.item_product_record_list_comment_view;
      TextView itemProductRecordListCommentView = rootView.findViewById(id);
      if (itemProductRecordListCommentView == null) {
        missingId = "itemProductRecordListCommentView";
        break missingId;
      }

      id = R.id.item_product_record_list_download_tag;
      TextView itemProductRecordListDownloadTag = rootView.findViewById(id);
      if (itemProductRecordListDownloadTag == null) {
        missingId = "itemProductRecordListDownloadTag";
        break missingId;
      }

      id = R.id.item_product_record_list_learn_tag;
      TextView itemProductRecordListLearnTag = rootView.findViewById(id);
      if (itemProductRecordListLearnTag == null) {
        missingId = "itemProductRecordListLearnTag";
        break missingId;
      }

      id = R.id.item_product_record_list_length_view;
      TextView itemProductRecordListLengthView = rootView.findViewById(id);
      if (itemProductRecordListLengthView == null) {
        missingId = "itemProductRecordListLengthView";
        break missingId;
      }

      id = R.id.item_product_record_list_name;
      TextView itemProductRecordListName = rootView.findViewById(id);
      if (itemProductRecordListName == null) {
        missingId = "itemProductRecordListName";
        break missingId;
      }

      id = R.id.item_product_record_list_tag_divider_view;
      View itemProductRecordListTagDividerView = rootView.findViewById(id);
      if (itemProductRecordListTagDividerView == null) {
        missingId = "itemProductRecordListTagDividerView";
        break missingId;
      }

      id = R.id.item_root_view;
      RelativeLayout itemRootView = rootView.findViewById(id);
      if (itemRootView == null) {
        missingId = "itemRootView";
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException even after every
      // child lookup has succeeded.
      return new ItemProductRecordListBinding((RelativeLayout) rootView,
          itemProductRecordDividerView, itemProductRecordInfoLayout, itemProductRecordListCbSelect,
          itemProductRecordListCommentView, itemProductRecordListDownloadTag,
          itemProductRecordListLearnTag, itemProductRecordListLengthView, itemProductRecordListName,
          itemProductRecordListTagDividerView, itemRootView);
    }
    // Reached only through a break, and the message uses the field name, not the resource name: a
    // missing checkbox gives "Missing required view with ID: itemProductRecordListCbSelect".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
