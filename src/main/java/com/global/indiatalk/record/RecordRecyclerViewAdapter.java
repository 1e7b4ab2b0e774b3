/*
 * Lists call records in a RecyclerView and narrows them by search text. setData stores the full
 * list in mCallRecordList and also shows it as mFilteredList. The Filter reads the full list and
 * publishes a new mFilteredList, which every count and bind reads. Each row shows flag, name,
 * avatar, time and region, and wires three actions: tapping the detail area opens
 * RecordDetailActivity, tapping the call area looks up the contact and starts a call, and
 * long-pressing that area asks before deleting the record.
 */
package com.global.indiatalk.record;

import ZenriNia.AvatarLoader;
import ZenriNia.DateTimeUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.global.indiatalk.R;
import com.global.indiatalk.base.i18n.FlagLoader;
import com.global.indiatalk.base.util.ActivityLauncher;
import com.global.indiatalk.call.CallHelper;
import com.global.indiatalk.common.contact.ContactRepository;
import com.global.indiatalk.common.db.entity.CallRecordEntity;
import com.global.indiatalk.common.db.entity.ContactEntity;
import com.global.indiatalk.record.db.CallRecordDbOps;
import com.global.indiatalk.record.detail.RecordDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class RecordRecyclerViewAdapter extends RecyclerView.Adapter<RecordRecyclerViewAdapter.RecordViewHolder>
        implements Filterable {

    /**
     * Used for inflation, resources, dialogs and launching, and cast to a lifecycle owner and an
     * activity for calls.
     */
    private Context mContext;
    /**
     * The unfiltered source that every search starts from.
     */
    private List<CallRecordEntity> mCallRecordList;
    /**
     * What the list currently shows: the full list, or the last published filter result.
     */
    private List<CallRecordEntity> mFilteredList;

    public RecordRecyclerViewAdapter(Context context) {
        mContext = context;
    }


    /**
     * Looks up the record's contact and starts a call with its call screen id. An empty id is
     * used when no contact matches. mContext must be both a LifecycleOwner and a FragmentActivity.
     * A failed LifecycleOwner cast is caught and printed.
     */
    private void tryToGetContactDatToCallLiveData(CallRecordEntity record) {
        try {
            // Each lookup keeps its own LiveData, so the observer below removes itself from the
            // one it observes even when another row is tapped before it delivers.
            final LiveData<List<ContactEntity>> liveData =
                    ContactRepository.searchContacts(record.phoneNumber, record.name);
            liveData.observe((LifecycleOwner) mContext, new Observer<List<ContactEntity>>() {
                @Override
                public void onChanged(List<ContactEntity> contactEntities) {
                    String nickname = "";
                    if (contactEntities != null && contactEntities.size() > 0) {
                        nickname = contactEntities.get(0).contactData.getCallScreenId();
                    }
                    CallHelper.startCall((FragmentActivity) mContext, record.toCallee(nickname));
                    try {
                        liveData.removeObserver(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Before the first setData the list is empty.
        return mFilteredList == null ? 0 : mFilteredList.size();
    }

    /**
     * Both fields point at the same list, so the view is unfiltered until the next filter
     * publishes.
     */
    public void setData(List<CallRecordEntity> recordEntityList) {
        mCallRecordList = recordEntityList;
        mFilteredList = recordEntityList;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final RecordViewHolder holder, int position) {
        if (mFilteredList == null) return;
        final CallRecordEntity record = mFilteredList.get(position);
        if (record == null) return;
        String regionString = record.regionCode;
        // The region code drives both the flag and the region label.
        FlagLoader.loadFlag(mContext, regionString, holder.flagImageView);
        if (!TextUtils.isEmpty(record.name)) {
            holder.nameTextView.setText(record.name);
        } else {
            // With no name, the phone number's string form is shown instead.
            holder.nameTextView.setText(String.valueOf(record.phoneNumber));
        }
        // call types 3 and 5 are shown in red
        if (record.callType == 3 ||
                record.callType == 5) {
            holder.nameTextView.setTextColor(mContext.getResources().getColor(R.color.tips_red));
        } else {
            // Both branches set a color, so a recycled row never keeps the red from an earlier
            // record.
            holder.nameTextView.setTextColor(mContext.getResources().getColor(R.color.number_color_333333));
        }
        AvatarLoader.loadDefaultAvatar(mContext, record.phoneNumber, holder.avatarImageView, false);
        holder.timeTextView.setText(DateTimeUtils.formatRelative(record.startTime));
        // The region code is used as the name of a string resource. Example: if no resource has
        // that name, getIdentifier returns 0 and the raw code is shown.
        int regionResId = mContext.getResources().getIdentifier(regionString, "string", mContext.getPackageName());
        if (regionResId != 0) {
            holder.regionTextView.setText(regionResId);
        } else {
            holder.regionTextView.setText(regionString);
        }
        holder.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, RecordDetailActivity.class);
                // The record object itself is the extra, so CallRecordEntity has to be Parcelable
                // or Serializable for this overload to compile.
                intent.putExtra(CallRecordExtras.CALL_RECORD_EXTRA, record);
                ActivityLauncher.start(mContext, intent);
            }
        });
        holder.messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The call starts only once the contact lookup LiveData delivers.
                tryToGetContactDatToCallLiveData(record);

            }
        });
        holder.messageLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // The negative button only dismisses the dialog, and the record is deleted only on
                // OK.
                new AlertDialog.Builder(mContext)
                        .setMessage(R.string.confirm_delete_call_record)
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CallRecordDbOps.deleteCallRecord(record);
                            }
                        })
                        .create().show();
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Items are inflated with the adapter's context, not the parent's.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_record_recyclerview, parent, false);
        return new RecordViewHolder(itemView);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call. Filtering happens off the main thread, and
        // publishing happens on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                String charString = charSequence.toString();
                List<CallRecordEntity> source = mCallRecordList;
                // An empty query returns the full list itself, which restores the unfiltered view.
                if (charString.isEmpty() || source == null) {
                    filterResults.values = source;
                } else {
                    List<CallRecordEntity> filteredList = new ArrayList<>();
                    for (CallRecordEntity row : source) {
                        // Matches are case-sensitive substring tests on the full number key, the
                        // national number, then the name. The contains checks keep a row from being added
                        // twice. Example: "Ra" matches the name "Ravi" but not "ravi".
                        String userId = row.getPhoneNumber().toKey();
                        if (userId != null && !userId.isEmpty() && userId.contains(charString)) {
                            filteredList.add(row);
                        }
                        if (!filteredList.contains(row) && String.valueOf(row.phoneNumber).contains(charString)) {
                            filteredList.add(row);
                        }
                        if (!filteredList.contains(row) && row.name != null && row.name.contains(charString)) {
                            filteredList.add(row);
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The published list replaces the shown one, and mCallRecordList is left
                // untouched.
                mFilteredList = (List<CallRecordEntity>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Holds each row's views, looked up once when the item is inflated.
     */
    class RecordViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTextView;
        private TextView regionTextView;
        private TextView timeTextView;
        private ImageView avatarImageView;
        private ImageView flagImageView;
        private LinearLayout detailLayout;
        private LinearLayout messageLayout;
        private ImageView placeholderImageView;

        RecordViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.username_record_textView);
            regionTextView = itemView.findViewById(R.id.region_name);
            timeTextView = itemView.findViewById(R.id.time_record_textView);
            avatarImageView = itemView.findViewById(R.id.avatar_record_imageView);
            flagImageView = itemView.findViewById(R.id.flag_record_imageView);
            detailLayout = itemView.findViewById(R.id.detail_record_linearLayout);
            messageLayout = itemView.findViewById(R.id.message_record_relativeLayout);
        }
    }

}
