/*
 * Binds UserAddressDetailBean rows to the address list: the name, a masked phone number, the
 * comma-separated region parts joined with the street address, and a default-address checkbox. It
 * has two modes, set by setRequestType. In order mode each row shows a select checkbox, and the
 * adapter tracks one selected position in mSelectPosition, which the activity reads on submit. In
 * any other mode the default and delete controls are shown instead. Each bound row carries two
 * tags on its item view, the bean for the listener callbacks and the position for the selection
 * handler, and the view holder forwards its clicks to OnUserAddressItemClickListener.
 */
package com.zaltenex.newclass.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.entity.UserAddressDetailBean;
import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter;

public class UserAddressManListAdapter extends AbstractBaseRecycleViewAdapter<UserAddressDetailBean> {

    private UserAddressManListAdapter.OnUserAddressItemClickListener mOnUserAddressItemClickListener;


    /**
     * Holds the single selected row, -1 until a row is chosen. It is a position in the data list,
     * not an id, and onBindViewHolder ticks the select checkbox of only that row.
     */
    private int mSelectPosition = -1;

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.mSelectPosition = selectPosition;
    }

    private int mRequestType;

    public void setRequestType(int requestType) {
        mRequestType = requestType;
    }

    public UserAddressManListAdapter(Context context, UserAddressManListAdapter.OnUserAddressItemClickListener onUserAddressItemClickListener) {
        super(context);
        this.mOnUserAddressItemClickListener = onUserAddressItemClickListener;
    }

    private View initItemLayoutInflater(ViewGroup parent, int resourse) {
        return LayoutInflater.from(parent.getContext()).inflate(resourse, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserAddressItemViewHolder(initItemLayoutInflater(parent, R.layout.order_item_address_man_list_layout),
            mOnUserAddressItemClickListener, new View.OnClickListener() {
                // Shared selection handler, which must be called with the item view, because the
                // tag keyed by that view's own id holds the bound position. Only the previously
                // selected row is rebound to clear its checkbox, since the click itself has
                // already ticked the new row's box. For example, with row 2 selected, tapping row
                // 5 sets mSelectPosition to 5 and rebinds row 2 unticked.
                @Override public void onClick(View v) {
                    int lastSelect = mSelectPosition;

                    mSelectPosition = (int) v.getTag(v.getId());

                    if (lastSelect != mSelectPosition) {
                        notifyItemChanged(lastSelect);
                    }
                }
            });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserAddressItemViewHolder) {
            UserAddressItemViewHolder userAddressItemViewHolder = (UserAddressItemViewHolder) holder;
            UserAddressDetailBean addressDetailBean = getItem(position);
            userAddressItemViewHolder.mUserAddressNameView.setText(addressDetailBean.name);

            // 11位手机号中间四位打码显示
            String phoneNumber = addressDetailBean.mobile;
            // Only an 11-character number is masked, keeping the first three and last four
            // characters, so 12345678901 becomes 123****8901. Any other length, an empty value or
            // null shows nothing.
            if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
                phoneNumber = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, phoneNumber.length());
                userAddressItemViewHolder.mUserPhoneNameView.setText(phoneNumber);
            } else {
                userAddressItemViewHolder.mUserPhoneNameView.setText("");
            }

            // Region parts are stored comma-separated and are joined with no separator before the
            // street address is appended; for example, A,B,C with address D shows ABCD.
            String[] addressDetailArray = addressDetailBean.addressDetail.split(",");
            StringBuilder stringBuilder = new StringBuilder();
            for (String tempAdd : addressDetailArray) {
                stringBuilder.append(tempAdd);
            }

            userAddressItemViewHolder.mUserAddressAddTitleView.setText(stringBuilder + "" + addressDetailBean.address);

            // The default row is shown ticked and disabled, so its default cannot be cleared from
            // the list, while other rows stay enabled so they can be ticked to become the default.
            if (addressDetailBean.status == UserAddressManListActivity.USER_DEFAULT_ADDRESS) {
                userAddressItemViewHolder.mUserAddressDefaultChx.setChecked(true);
                userAddressItemViewHolder.mUserAddressDefaultChx.setEnabled(false);
            } else {
                userAddressItemViewHolder.mUserAddressDefaultChx.setChecked(false);
                userAddressItemViewHolder.mUserAddressDefaultChx.setEnabled(true);
            }

            // In order mode, INVISIBLE keeps the space of the hidden controls, and the select box
            // is ticked only on the row that matches mSelectPosition. The edit view stays visible
            // in both modes.
            if (mRequestType == UserAddressManListActivity.REQUEST_FROM_ORDER_DETAIL) {
                userAddressItemViewHolder.mUserAddressDefaultChx.setVisibility(View.INVISIBLE);
                userAddressItemViewHolder.mUserAddressDeleteView.setVisibility(View.INVISIBLE);
                userAddressItemViewHolder.mSelectCb.setVisibility(View.VISIBLE);
                userAddressItemViewHolder.mSelectCb.setChecked(position == mSelectPosition);
            } else {
                userAddressItemViewHolder.mUserAddressDefaultChx.setVisibility(View.VISIBLE);
                userAddressItemViewHolder.mUserAddressDeleteView.setVisibility(View.VISIBLE);
                userAddressItemViewHolder.mSelectCb.setVisibility(View.GONE);
            }
            // The plain tag holds the bean that the listener callbacks read, and the keyed tag
            // holds the position that the selection handler reads. Both are set again on every
            // bind because holders are reused across rows.
            userAddressItemViewHolder.itemView.setTag(addressDetailBean);
            userAddressItemViewHolder.itemView.setTag(userAddressItemViewHolder.itemView.getId(), position);
        }
    }

    /**
     * Listeners are attached once per holder and read the current bean from the item view's tag,
     * so they follow the holder to whatever row it is next bound to.
     */
    private class UserAddressItemViewHolder extends RecyclerView.ViewHolder {

        private TextView mUserAddressNameView, mUserPhoneNameView, mUserAddressAddTitleView;

        private CheckBox mUserAddressDefaultChx;

        private View mUserAddressDeleteView, mUserAddressEditView;

        private CheckBox mSelectCb;

        public UserAddressItemViewHolder(View itemView,
            final UserAddressManListAdapter.OnUserAddressItemClickListener mOnUserAddressItemClickListener,
            final View.OnClickListener onClickListener) {
            super(itemView);
            mUserAddressNameView = (TextView) itemView.findViewById(R.id.item_user_address_name_view);
            mUserPhoneNameView = (TextView) itemView.findViewById(R.id.item_user_address_phone_view);
            mUserAddressAddTitleView = (TextView) itemView.findViewById(R.id.item_user_address_detail_add_view);
            mUserAddressDefaultChx = (CheckBox) itemView.findViewById(R.id.item_user_address_default_add_chx);
            mUserAddressDeleteView = itemView.findViewById(R.id.item_user_address_delete_view);
            mUserAddressEditView = itemView.findViewById(R.id.item_user_address_edit_view);
            mSelectCb = (CheckBox) itemView.findViewById(R.id.cb_select);

            // Forwards the item view rather than the checkbox, because the position tag is stored
            // on the item view.
            mSelectCb.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    onClickListener.onClick(itemView);
                }
            });

            mUserAddressDefaultChx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnUserAddressItemClickListener != null) {
                        // The checkbox has already toggled by the time onClick runs, so isChecked
                        // gives the new state, and only a tick is reported.
                        if (mUserAddressDefaultChx.isChecked()) {
                            mOnUserAddressItemClickListener.onCheckAddressClick((UserAddressDetailBean) itemView.getTag(), true);
                        }
                    }
                }
            });
            mUserAddressEditView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnUserAddressItemClickListener != null) {
                        mOnUserAddressItemClickListener.onEditAddressClick((UserAddressDetailBean) itemView.getTag());
                    }
                }
            });
            mUserAddressDeleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnUserAddressItemClickListener != null) {
                        mOnUserAddressItemClickListener.onDeleteAddressClick((UserAddressDetailBean) itemView.getTag());
                    }
                }
            });

            // Ticks the select box first, then updates mSelectPosition through the selection
            // handler, then reports the row click. This runs in both modes, so mSelectPosition
            // also changes while the select box is hidden.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    mSelectCb.setChecked(true);

                    onClickListener.onClick(v);
                    if (mOnUserAddressItemClickListener != null) {
                        mOnUserAddressItemClickListener.onUserAddressItemClick((UserAddressDetailBean) itemView.getTag());
                    }
                }
            });
        }
    }

    /**
     * Row callbacks, each given the bean from the item view's tag; this adapter calls
     * onCheckAddressClick only with true.
     */
    public static interface OnUserAddressItemClickListener {
        public void onCheckAddressClick(UserAddressDetailBean userAddressDetailBean, boolean isChecked);

        public void onEditAddressClick(UserAddressDetailBean userAddressDetailBean);

        public void onDeleteAddressClick(UserAddressDetailBean userAddressDetailBean);

        public void onUserAddressItemClick(UserAddressDetailBean userAddressDetailBean);
    }
}
