/*
 * Binds a list of PriroDor.AppInfo entries to a grid, one cell per entry showing its icon and
 * label and tagged with the entry. The list reference passed to the constructor or setDataList is
 * read directly on every call, and setDataList refreshes the grid through notifyDataSetChanged.
 */
package com.global.indiatalk.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.global.indiatalk.R;

import java.util.ArrayList;
import java.util.List;

public class InviteChannelAdapter extends BaseAdapter { private Context mContext; private List<PriroDor.AppInfo> mDataList = new ArrayList<>(); @Override public int getCount() { return this.mDataList == null ? 0: this.mDataList.size();
    }

    /**
     * Returns null for a null or empty list. On a non-empty list, an out-of-range position throws
     * from List.get.
     */
    @Override public Object getItem(int position) { return (this.mDataList == null || this.mDataList.size() == 0)? null: this.mDataList.get(position);
    }

    @Override public long getItemId(int position) { return 0;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) { if (convertView == null){ convertView = LayoutInflater.from(mContext).inflate(R.layout.invite_channel_grid_item, null);
    }

        // If getItem returns null, the caught NullPointerException leaves the cell unbound but
        // still returns it.
        ImageView imgView = convertView.findViewById(R.id.invite_app_iv); TextView tvAppTitle = convertView.findViewById(R.id.invite_app_tv); try { PriroDor.AppInfo appInfo = (PriroDor.AppInfo) getItem(position); imgView.setImageDrawable(appInfo.getIcon());
            tvAppTitle.setText(appInfo.getLabel());
            convertView.setTag(appInfo);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return convertView;
    }

    public InviteChannelAdapter(Context context, List<PriroDor.AppInfo> dataList) { this.mContext = context; this.mDataList = dataList;
    }

    public void setDataList(List<PriroDor.AppInfo> dataList) { this.mDataList = dataList; this.notifyDataSetChanged();
    }
}
