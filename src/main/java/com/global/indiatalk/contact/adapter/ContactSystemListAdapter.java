/*
 * Shows system contacts in a RecyclerView grouped by index letter, with a letter header on the
 * first row of each group. initData takes two parallel lists, the contacts and their letters, in
 * the same order and of equal length. getItemViewType compares each row's letter with the previous
 * one to choose a header or plain row, and onCreateViewHolder and onBindViewHolder dispatch on
 * that type. Both binders fill the avatar, name, phone and flag from mFilteredList, send row taps
 * to the registered listener, and let the detail icon open the system contact detail screen by
 * contactId.
 */
package com.global.indiatalk.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.R;
import com.global.indiatalk.common.db.entity.SystemContactEntity;
import com.global.indiatalk.contact.ContactSystemDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ContactSystemListAdapter extends RecyclerView.Adapter {
    private Context mAPPContext;

    /**
     * Copy of the contacts passed to initData.
     */
    private List<SystemContactEntity> mContactList = new ArrayList<>();
    /**
     * Index letter per row, parallel to mFilteredList: entry i is the letter of contact i, so it
     * must be at least as long as the shown list.
     */
    private List<String> mIndexList = new ArrayList<>();
    /**
     * Rows actually bound and counted; adapter positions index into this list.
     */
    private List<SystemContactEntity> mFilteredList = new ArrayList<>();

    /**
     * View type codes; they must differ because onCreateViewHolder and onBindViewHolder choose the
     * holder class by them.
     */
    private static final int ITEM_WITH_HEAD = 0;
    private static final int ITEM_WITHOUT_HEAD = 1;

    /**
     * Shared by all rows because it reads the contact id from the clicked view's tag.
     */
    private View.OnClickListener mItemEntranceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The tag is the contact's contactId value, set at bind time. Any other tag
            // is ignored.
            if(v.getTag()!=null && v.getTag() instanceof String){
                ContactSystemDetailActivity.openSystemContactDetailActivity(v.getContext(), (String) v.getTag());
            }
        }
    };


    public ContactSystemListAdapter(@NonNull Context context) {
        this.mAPPContext = context;
    }

    /**
     * Holder for a row that continues a letter group and has no header text.
     */
    public class ContactItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView mAvatar;
        private ImageView mFlag;
        private TextView mContactName;
        private TextView mContactPhone;
        private View mItem;
        private ImageView mImgDetailEntrance;

        public ContactItemViewHolder(View itemView) {
            super(itemView);
            this.mAvatar = itemView.findViewById(R.id.contact_avatar);
            this.mFlag = itemView.findViewById(R.id.contact_flag);
            this.mContactName = itemView.findViewById(R.id.contact_name);
            this.mContactPhone = itemView.findViewById(R.id.contact_phone);
            this.mItem = itemView.findViewById(R.id.ll_item_contact);
            this.mImgDetailEntrance = itemView.findViewById(R.id.img_sys_detail_entrance);


        }
    }

    /**
     * Holder for the first row of a letter group; like the plain holder but with mLetter for the
     * header.
     */
    public class ContactItemHeadViewHolder extends RecyclerView.ViewHolder {
        private ImageView mAvatar;
        private ImageView mFlag;
        private TextView mContactName;
        private TextView mContactPhone;
        private View mItem;
        private TextView mLetter;
        private ImageView mImgDetailEntrance;

        public ContactItemHeadViewHolder(View itemView) {
            super(itemView);
            this.mAvatar = itemView.findViewById(R.id.contact_avatar);
            this.mFlag = itemView.findViewById(R.id.contact_flag);
            this.mContactName = itemView.findViewById(R.id.contact_name);
            this.mContactPhone = itemView.findViewById(R.id.contact_phone);
            this.mItem = itemView.findViewById(R.id.ll_item_contact);
            this.mLetter = itemView.findViewById(R.id.tv_contact_index);
            this.mImgDetailEntrance = itemView.findViewById(R.id.img_sys_detail_entrance);

        }
    }


    /**
     * Binds a plain row; the holder cast in onBindViewHolder is valid because getItemViewType
     * returned ITEM_WITHOUT_HEAD for this position.
     */
    private void initItem(@NonNull ContactItemViewHolder holder, final int position) {

        ZenriNia.AvatarLoader.loadDefaultAvatar(mAPPContext,
                mFilteredList.get(position).contactData.getPhoneNumber().getNationalNumber(),
                holder.mAvatar, false);
        holder.mContactName.setText(mFilteredList.get(position).contactData.getName());
        holder.mContactPhone.setText(mFilteredList.get(position).contactData.getPhoneNumber().toString());

        String nation = mFilteredList.get(position).contactData.getPhoneNumber().getRegionCode();
        // Contacts without a region code get no flag load.
        if(nation!=null){
            com.global.indiatalk.base.i18n.FlagLoader.loadFlag(mAPPContext, nation, holder.mFlag);
        }

        // The click goes on the inner item view, not itemView; the size check avoids reading past
        // the list if it shrank after this position was bound.
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null && mFilteredList.size() > position) {
                    mItemClickListener.onItemClick(mFilteredList.get(position));
                }
            }
        });

        // The tag is reset on each bind since recycled holders still carry the previous contact's
        // id.
        holder.mImgDetailEntrance.setTag(mFilteredList.get(position).contactId);
        holder.mImgDetailEntrance.setOnClickListener(mItemEntranceClickListener);
    }

    private void initItemHead(@NonNull ContactItemHeadViewHolder holder,final int position) {


        ZenriNia.AvatarLoader.loadDefaultAvatar(mAPPContext,
                mFilteredList.get(position).contactData.getPhoneNumber().getNationalNumber(),
                holder.mAvatar, false);

        // The header text is this position's letter, which getItemViewType found to differ from
        // the previous row's.
        holder.mLetter.setText(mIndexList.get(position));
        holder.mContactName.setText(mFilteredList.get(position).contactData.getName());
        holder.mContactPhone.setText(mFilteredList.get(position).contactData.getPhoneNumber().toString());

        String nation = mFilteredList.get(position).contactData.getPhoneNumber().getRegionCode();
        if(nation!=null){
            com.global.indiatalk.base.i18n.FlagLoader.loadFlag(mAPPContext, nation, holder.mFlag);
        }
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null && mFilteredList.size() > position) {
                    mItemClickListener.onItemClick(mFilteredList.get(position));
                }
            }
        });
        holder.mImgDetailEntrance.setTag(mFilteredList.get(position).contactId);
        holder.mImgDetailEntrance.setOnClickListener(mItemEntranceClickListener);
    }

    @Override
    public int getItemCount() {
        if(mFilteredList==null){
            return 0;
        }
        return mFilteredList.size();
    }

    /**
     * Both lists are copied, not kept, so later changes to the caller's lists do not affect the
     * adapter until initData is called again.
     */
    public void initData (
            List<SystemContactEntity> mContactsSystemContactEntityList,
            List<String> mContactsLetterList) {
        this.mContactList.clear();
        this.mContactList.addAll(mContactsSystemContactEntityList);

        mFilteredList.clear();
        mFilteredList.addAll(mContactsSystemContactEntityList);

        mIndexList.clear();
        mIndexList.addAll(mContactsLetterList);
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed here, so it always matches the holder class built for this
        // position in onCreateViewHolder.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ITEM_WITH_HEAD:
                initItemHead(((ContactItemHeadViewHolder) holder), position);
                break;
            case ITEM_WITHOUT_HEAD:
                initItem(((ContactItemViewHolder) holder), position);
                break;
        }
    }


    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows use item_contact_list_head and all other rows use item_contact_list, each
        // built with its matching holder class.
        return viewType == ITEM_WITH_HEAD ? new ContactItemHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_list_head, parent, false)) : new ContactItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_list, parent, false));
    }




    @Override
    public int getItemViewType(int position) {
        // Row 0 always gets a header; any later row gets one only when its letter differs from the
        // one before. For letters ["A","A","B"], the types are head, plain and head.
        return position == 0 ? ITEM_WITH_HEAD : mIndexList.get(position - 1).equals(mIndexList.get(position)) ? ITEM_WITHOUT_HEAD : ITEM_WITH_HEAD;
    }

    public interface OnItemClickListener {
        void onItemClick(SystemContactEntity item);
    }

    private OnItemClickListener mItemClickListener;

   /**
    * A null listener makes row taps do nothing, since the click handlers check for it.
    */
   public void setOnItemClickListener(OnItemClickListener itemClickListener){
         this.mItemClickListener = itemClickListener;
   }

}
