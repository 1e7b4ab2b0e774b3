/*
 * Shows a list of ContactEntity rows (avatar, name, phone and region flag) in a RecyclerView and
 * narrows it by a text key. initData copies the caller's list into both the full list and the
 * shown list. The Filter from getFilter scans the full list and, on publish, swaps in the shown
 * list, so every bind and click reads mFilteredList. Row taps go to the listener set through
 * setOnItemClickListener. The detail icon opens the contact detail screen for the contactId stored
 * as its tag.
 */
package com.global.indiatalk.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.R;
import com.global.indiatalk.common.db.entity.ContactEntity;
import com.global.indiatalk.contact.ContactDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ContactFavListAdapter extends RecyclerView.Adapter implements Filterable {

    private Context mAPPContext;

    /**
     * Full set given to initData; the filter always searches this list, never the shown one.
     */
    private List<ContactEntity> mContactList = new ArrayList<>();
    /**
     * Rows actually bound and counted, so adapter positions index into this list; initData refills
     * it and publishResults replaces it.
     */
    private List<ContactEntity> mFilteredList = new ArrayList<>();

    /**
     * One listener instance serves every row because it reads its target from the clicked view's
     * tag instead of a captured position.
     */
    private View.OnClickListener mItemEntranceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The tag is the item's contactId value, set in onBindViewHolder. A view
            // without a String tag opens nothing.
            if(v.getTag()!=null && v.getTag() instanceof String){
                ContactDetailActivity.openContactDetailActivity(v.getContext(), (String) v.getTag());
            }
        }
    };

    public ContactFavListAdapter(@NonNull Context context) {
        this.mAPPContext = context;
    }


    @Override
    public int getItemCount() {
        // Guards against a null list being published by the filter, reporting an empty list
        // instead of failing.
        if(mFilteredList==null){
            return  0;
        }
        return mFilteredList.size();
    }

    /**
     * Copies the data into both lists, so a new load also clears any active filter; the full
     * redraw rebinds every row.
     */
    public void initData (List<ContactEntity> mData) {
        this.mContactList.clear();
        this.mContactList.addAll(mData);
        mFilteredList.clear();
        mFilteredList.addAll(mData);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The avatar is chosen from the phone number's national number, so contacts with the same
        // number get the same default avatar.
        ZenriNia.AvatarLoader.loadDefaultAvatar(mAPPContext,
                mFilteredList.get(position).contactData.getPhoneNumber().getNationalNumber(),
                ((ContactItemViewHolder) holder).mAvatar, false);
        ((ContactItemViewHolder) holder).mContactName.setText(mFilteredList.get(position).contactData.getName());
        ((ContactItemViewHolder) holder).mContactPhone.setText(mFilteredList.get(position).contactData.getPhoneNumber().toString());

        com.global.indiatalk.base.i18n.FlagLoader.loadFlag(mAPPContext,
                mFilteredList.get(position).contactData.getPhoneNumber().getRegionCode(),
                ((ContactItemViewHolder) holder).mFlag);

        // A new listener is made on each bind and captures this position; the size check stops an
        // out-of-range read if a filter shrank the list after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null && mFilteredList.size() > position) {
                    mItemClickListener.onItemClick(mFilteredList.get(position));
                }
            }
        });

        ((ContactItemViewHolder) holder).mImgDetailEntrance.setTag(mFilteredList.get(position).contactId);
        ((ContactItemViewHolder) holder).mImgDetailEntrance.setOnClickListener(mItemEntranceClickListener);

    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView adds
        // the view itself.
        View item = LayoutInflater.from(mAPPContext).inflate(R.layout.item_fav_contact_list , parent, false);
        return new ContactItemViewHolder(item);
    }

    public class ContactItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView mAvatar;
        private ImageView mFlag;
        private TextView mContactName;
        private TextView mContactPhone;
        private ImageView mImgDetailEntrance;



        public ContactItemViewHolder(View itemView) {
            super(itemView);
            this.mAvatar = itemView.findViewById(R.id.contact_avatar);
            this.mFlag = itemView.findViewById(R.id.contact_flag);
            this.mContactName = itemView.findViewById(R.id.contact_name);
            this.mContactPhone = itemView.findViewById(R.id.contact_phone);
            this.mImgDetailEntrance = itemView.findViewById(R.id.img_sys_detail_entrance);
        }
    }


    @Override
    public Filter getFilter() {


        // A new Filter is built on each call; its only shared state is the adapter's two lists.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                String key = charSequence.toString();
                List<ContactEntity> resultList;
                // An empty key gives back the full list, showing all contacts again.
                if(key.isEmpty()){
                    resultList = mContactList;
                }else {
                    List<ContactEntity> filteredList = new ArrayList<>();
                    for (ContactEntity assistantModel : mContactList) {
                        String ids = String.valueOf(assistantModel.contactData.getPhoneNumber().toString());
                        // Matches when the phone number's text contains the key, so a key "98"
                        // matches any number whose string form holds "98".
                        if(!ids.isEmpty() && ids.contains(key)){
                            filteredList.add(assistantModel);
                        }
                        // A contact already added by its phone match is not tested by name, so it
                        // appears once even when both match.
                        if (!filteredList.contains(assistantModel)) {
                            // Name match is a case-sensitive substring test, so "Ra" matches
                            // "Ravi" but not "ravi"; a null name never matches.
                            if (assistantModel.contactData.getName() != null && assistantModel.contactData.getName().contains(key)) {
                                filteredList.add(assistantModel);
                            }
                        }
                    }
                    resultList = filteredList;
                }
                // performFiltering runs off the UI thread. publishResults, on the UI thread, sets
                // the list and refreshes the rows.
                results.values = resultList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Unchecked cast; performFiltering always stores a List of ContactEntity in
                // values.
                mFilteredList = ((List<ContactEntity>) results.values);
                notifyDataSetChanged();
            }
        };
    }
    /**
     * Receives the tapped contact from mFilteredList.
     */
    public interface OnItemClickListener {
        void onItemClick(ContactEntity item);
    }

    private OnItemClickListener mItemClickListener;

    /**
     * Passing null makes row taps do nothing, because the click handler checks for a listener
     * first.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.mItemClickListener = itemClickListener;
    }
}
