/*
 * Feeds contacts to a RecyclerView and filters them by a query string. initData fills two lists:
 * mContactList keeps every contact, and mFilteredList drives item count, binding and clicks.
 * getFilter builds a Filter that matches the query against each contact's phone text or name. Its
 * publishResults swaps mFilteredList and redraws. Each bound row sends its contact to the
 * registered OnItemClickListener.
 */
package com.global.indiatalk.contact;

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

import java.util.ArrayList;
import java.util.List;

public class ContactDialogListAdapter extends RecyclerView.Adapter implements Filterable {
    private Context                             mAPPContext;
    private OnItemClickListener                 mItemClickListener;
    private List<ContactEntity>    mContactList = new ArrayList<>();
    /**
     * After an empty-query filter this field refers to the same list as mContactList. initData
     * still works then: clear, addAll, clear, addAll leaves the one list holding the new contacts
     * once.
     */
    private List<ContactEntity>    mFilteredList = new ArrayList<>();

    public ContactDialogListAdapter(@NonNull Context context) {
        mAPPContext = context;
    }

    @Override
    public int getItemCount() {
        // The count, and therefore which rows exist, comes from the filtered list rather than the
        // full one.
        return mFilteredList == null ? 0 : mFilteredList.size();
    }

    /**
     * Replaces both lists with copies of the given contacts, which drops any filter result until
     * the filter runs again.
     */
    public void initData(List<ContactEntity> list) {
        mContactList.clear();
        mContactList.addAll(list);
        mFilteredList.clear();
        mFilteredList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ContactItemViewHolder contactItemViewHolder = (ContactItemViewHolder) holder;
        contactItemViewHolder.mContactName.setText(mFilteredList.get(position).contactData.getName());
        contactItemViewHolder.mContactPhone.setText(mFilteredList.get(position).contactData.getPhoneNumber().toString());
        // The flag image is chosen from the phone number's region code.
        com.global.indiatalk.base.i18n.FlagLoader.loadFlag(mAPPContext, mFilteredList.get(position).contactData.getPhoneNumber().getRegionCode(), contactItemViewHolder.mFlag);

        // A new listener is set at each bind, capturing the position at bind time. A click reports
        // the contact at that index of the current filtered list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick((ContactEntity) mFilteredList.get(position));
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(mAPPContext).inflate(R.layout.dialog_contact_item, parent, false);
        return new ContactItemViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Returns a new Filter on each call. performFiltering runs on a worker thread and
        // publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // Matching uses String.contains on the raw query, so it is case-sensitive and not
                // trimmed: "98" matches a number containing 98, but "ali" does not match "Ali".
                String charString = constraint.toString();
                if (charString.isEmpty()) {
                    // An empty query shows all contacts. The result then refers to the
                    // same list as mContactList, not a copy.
                    results.values = mContactList;
                } else {
                    // A contact matches when its phone number or its name contains the query
                    List<ContactEntity> filteredList = new ArrayList<>();
                    for (ContactEntity row : mContactList) {
                        String phone = String.valueOf(row.contactData.getPhoneNumber().toString());
                        if (!phone.isEmpty() && phone.contains(charString)) {
                            filteredList.add(row);
                        }
                        // The contains check keeps a row from being added twice when both its
                        // phone and its name match.
                        if (!filteredList.contains(row) && (row.contactData.getName() != null && row.contactData.getName().contains(charString))) {
                            filteredList.add(row);
                        }
                    }
                    results.values = filteredList;
                }
                return results;
            }
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping the reference rather than copying means the shown list is whatever list
                // performFiltering returned.
                mFilteredList = (List<ContactEntity>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches the flag, name and phone views of one inflated row so binding does no further
     * lookups.
     */
    public class ContactItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView mFlag;
        private TextView  mContactName;
        private TextView  mContactPhone;

        public ContactItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mFlag        = itemView.findViewById(R.id.contact_flag);
            mContactName  = itemView.findViewById(R.id.contact_name);
            mContactPhone = itemView.findViewById(R.id.contact_phone);
        }
    }

    /**
     * Called with the contact of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(ContactEntity contact);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }
}
