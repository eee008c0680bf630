/*
 * Shows league standings in a RecyclerView as a flat list of rows that are only ever appended:
 * header rows carrying TableData, a column-title row, and one row per TeamStanding. Each add
 * method appends to mData and records the new index in one of eight TreeSets. getItemViewType
 * looks a position up in those sets to choose the layout and view holder, and onBindViewHolder
 * casts the stored object to what that row kind expects. The adapter also serves a sticky-header
 * decoration. That decoration asks for the nearest header above a row and for the header layout,
 * then has the adapter bind the logo and full-screen button onto the pinned view.
 */
package io.velbetia.gamechanger.versions.av.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.apis.GcApiUrlsJvm;
import io.velbetia.gamechanger.helpers.StickyHeaderItemDecoration;
import io.velbetia.gamechanger.models.TableData;
import io.velbetia.gamechanger.models.TeamStanding;
import io.velbetia.gamechanger.versions.av.view_holders.table.TableColumnViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.table.TableHeaderFullViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.table.TableHeaderViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.table.TableItemFullViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.table.TableItemViewHolder;
import io.velbetia.gamechanger.versions.av.view_holders.table.TableMiniHeaderViewHolder;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class AV_TableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderItemDecoration.StickyHeaderInterface {

    private static final String TAG = "TablesAdapter";
    private OnClickListener mCallback;

    /**
     * Holds TableData for headers, a bare Object placeholder for column rows and TeamStanding for
     * team rows; each entry's index is also its adapter position.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * Each set holds the positions of one row kind; an add call records only the index it just
     * appended, so a position lands in one set.
     */
    private TreeSet<Integer> TYPE_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_COLUMN_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_COLUMN_FULL_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_ITEM_FULL_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_MINI_HEADER_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_MINI_ITEM_SET = new TreeSet<>();
    private TreeSet<Integer> TYPE_HEADER_FULL_SET = new TreeSet<>();
    /**
     * Type codes handed to RecyclerView; they are not numbered in declaration order, so only the
     * constant values matter.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_COLUMNS = 1;
    private static final int TYPE_COLUMNS_FULL = 3;
    private static final int TYPE_HEADER = 2;
    private static final int TYPE_ITEM_FULL = 4;
    private static final int TYPE_MINI_HEADER = 5;
    private static final int TYPE_MINI_ITEM = 6;
    private static final int TYPE_HEADER_FULL = 7;
    private static final int columnsIndex = 1;


    private boolean showingForm;
    /**
     * Logo downloaded on the first sticky-header bind and reused for every later bind, whichever
     * header is being bound.
     */
    private Bitmap compLogoBmp;

    private Context mContext;
    private String teamID;
    /**
     * Read at each addColumns and addData call to choose the row kind recorded, and by
     * getHeaderLayout; changing it between add calls puts different row kinds in one list.
     */
    public int viewType;
    public static final int VIEW_BASIC = 0, VIEW_FULL = 1, VIEW_MINI = 2;


    //Simple Table
    public AV_TableAdapter(Context context, String teamID, int viewType){
        mContext = context;
        this.teamID=teamID;
        this.viewType= viewType;
    }
    /**
     * Same as the constructor above but with a listener; without one, the header's table button
     * does nothing.
     */
    public AV_TableAdapter(Context context, String teamID, int viewType, OnClickListener callback){
        mContext = context;
        this.teamID=teamID;
        mCallback=callback;
        this.viewType= viewType;
    }


    /**
     * Every add method appends one entry, records index size-1 in its set and then refreshes the
     * whole list, so the order of add calls is the order of rows on screen.
     */
    public void addHeader(TableData tableData) {
        mData.add(tableData);
        TYPE_HEADER_SET.add( mData.size() - 1 );
        notifyDataSetChanged();
    }

    public void addHeaderFull(TableData tableData) {
        mData.add(tableData);
        TYPE_HEADER_FULL_SET.add( mData.size() - 1 );
        notifyDataSetChanged();
    }
    public void addHeaderMini(TableData tableData) {
        mData.add(tableData);
        TYPE_MINI_HEADER_SET.add( mData.size() - 1 );
        notifyDataSetChanged();
    }
    /**
     * The column row carries no data, so a plain Object fills its slot; VIEW_FULL records it as
     * the full column type, and any other mode, VIEW_MINI included, records the basic one.
     */
    public void addColumns() {
        mData.add(new Object());
        if(viewType==VIEW_FULL) {
            TYPE_COLUMN_FULL_SET.add( mData.size() - 1 );
        }
        else
            TYPE_COLUMN_SET.add( mData.size() - 1 );
        notifyDataSetChanged();
    }
    public void addData(List<TeamStanding> standings) {
        // Add each standing and mark its row type by the current view type
        for(TeamStanding standing : standings){
            mData.add(standing);
            // A viewType other than VIEW_FULL or VIEW_MINI reaches the basic item type through
            // default; e.g. with three rows present, adding two standings in VIEW_MINI records
            // positions 3 and 4 as mini items.
            switch (viewType) {
                case VIEW_BASIC:
                default:
                    TYPE_ITEM_SET.add(mData.size() - 1);
                    break;
                case VIEW_FULL:
                    TYPE_ITEM_FULL_SET.add(mData.size() - 1);
                    break;
                case VIEW_MINI:
                    TYPE_MINI_ITEM_SET.add(mData.size() - 1);
                    break;

            }
        }


        // A single refresh after the whole batch instead of one per standing.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        // This parameter is the row type code from getItemViewType and hides the field of the same
        // name, so header holders receive the row type, not the adapter's VIEW_ mode.
        switch (viewType) {
            case TYPE_ITEM:
                view = layoutInflater.inflate(R.layout.av_table_item, parent, false);
                return new TableItemViewHolder(mContext ,view, teamID );
            case TYPE_ITEM_FULL:
                view = layoutInflater.inflate(R.layout.av_table_item_full, parent, false);
                return new TableItemFullViewHolder(mContext ,view, teamID, showingForm );
            case TYPE_MINI_ITEM:
                view = layoutInflater.inflate(R.layout.av_table_item_mini, parent, false);
                // Mini rows use the basic item holder with their own layout, and onBindViewHolder
                // binds both kinds the same way.
                return new TableItemViewHolder(mContext ,view, teamID );
            case TYPE_COLUMNS_FULL:
                view = layoutInflater.inflate(R.layout.table_full_columns, parent, false);
                return new TableColumnViewHolder(mContext , view, showingForm);
            case TYPE_COLUMNS:
                view = layoutInflater.inflate(R.layout.table_columns, parent, false);
                return new TableColumnViewHolder(mContext , view, showingForm);
            case TYPE_HEADER_FULL:
                view = layoutInflater.inflate(R.layout.av_table_header_full, parent, false);
                return new TableHeaderFullViewHolder(mContext ,view, mCallback, viewType );
            case TYPE_HEADER:
                view = layoutInflater.inflate(R.layout.av_table_header, parent, false);
                return new TableHeaderViewHolder(mContext ,view, mCallback, viewType );
            case TYPE_MINI_HEADER:
                view = layoutInflater.inflate(R.layout.av_table_header_mini, parent, false);
                return new TableMiniHeaderViewHolder(mContext ,view );
        }
        // A code matching no case, such as -1 for a position never recorded, gets null here.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on the type sets matching what was stored, e.g. a header position
        // must hold TableData and an item position a TeamStanding.
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
            case TYPE_MINI_ITEM:
                ((TableItemViewHolder) holder).bind((TeamStanding) mData.get(position), position, getItemCount() );
                break;
            case TYPE_ITEM_FULL:
                ((TableItemFullViewHolder) holder).bind((TeamStanding) mData.get(position) );
                break;
            case TYPE_COLUMNS_FULL:
            case TYPE_COLUMNS:
                ((TableColumnViewHolder) holder).bind( );
                break;
            case TYPE_HEADER_FULL:
                ((TableHeaderFullViewHolder) holder).bind((TableData) mData.get(position));
                break;
            case TYPE_HEADER:
                ((TableHeaderViewHolder) holder).bind((TableData) mData.get(position));
                break;
            case TYPE_MINI_HEADER:
                ((TableMiniHeaderViewHolder) holder).bind((TableData) mData.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Sets are checked in this fixed order and the first match wins; a position not added
        // through an add method yields -1.
        if(TYPE_ITEM_SET.contains(position)){
            return TYPE_ITEM;
        }
        else if(TYPE_COLUMN_SET.contains(position)){
            return TYPE_COLUMNS;
        }
        else if(TYPE_HEADER_SET.contains(position)){
            return TYPE_HEADER;
        }
        else if(TYPE_ITEM_FULL_SET.contains(position)){
            return TYPE_ITEM_FULL;
        }
        else if(TYPE_COLUMN_FULL_SET.contains(position)){
            return TYPE_COLUMNS_FULL;
        }
        else if(TYPE_MINI_HEADER_SET.contains(position)){
            return TYPE_MINI_HEADER;
        }
        else if(TYPE_MINI_ITEM_SET.contains(position)){
            return TYPE_MINI_ITEM;
        }
        else if(TYPE_HEADER_FULL_SET.contains(position)){
            return TYPE_HEADER_FULL;
        }
        else return -1;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Walks back from the row to the nearest basic or full header, and returns the row itself
        // if it is one. Position 0 is never tested and is the fallback; e.g. with headers at 0 and
        // 5, item 8 gives 5 and item 3 gives 0.
        int headerPosition = 0;
        int i = itemPosition;
        while (i>0){
            if(isHeader(i)){
                headerPosition=i;
                break;
            }
            i--;
        }
        return headerPosition;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        Log.d(TAG, "BIND HEADER");
        AppCompatImageView compLogoImageView = header.findViewById(R.id.table_header_logo);
        AppCompatImageButton tableType = header.findViewById(R.id.table_header_button);

        // The position comes from getHeaderPositionForItem, so the entry there is read as
        // TableData.
        TableData tableData =(TableData) mData.get(headerPosition);

        if(tableData != null && tableData.getCompetitionIcons()!=null) {
            try {
                if(compLogoBmp==null) {
                    // The thread policy is relaxed to permit everything so the logo can be opened
                    // and decoded synchronously inside this bind; setThreadPolicy applies to the
                    // calling thread and stays in effect after this method.
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                    // The URL is the image handler base with the icon's full-colour pill path
                    // appended.
                    URL logoUrl = new URL(GcApiUrlsJvm.IMAGE_HANDLER_URL + tableData.getCompetitionIcons().getPillFullColour());
                    compLogoBmp = BitmapFactory.decodeStream(logoUrl.openConnection().getInputStream());
                }
                compLogoImageView.setImageBitmap(compLogoBmp);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // The listener is replaced on every bind and captures headerPosition. A basic header asks
        // the callback for full screen, and a full header asks it to close full screen.
        tableType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCallback != null) {
                    if(TYPE_HEADER_SET.contains(headerPosition))
                        mCallback.GoFullScreen();
                    else if (TYPE_HEADER_FULL_SET.contains(headerPosition))
                        mCallback.CloseFullScreen();
                }
            }
        });

    }
    @Override
    public boolean isHeader(int itemPosition) {
        // Only basic and full headers count, so mini headers are never pinned or treated as the
        // start of a section.
        return TYPE_HEADER_SET.contains(itemPosition)|| TYPE_HEADER_FULL_SET.contains(itemPosition);
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        // Chosen from the adapter's mode, not from the row type of the header being pinned.
        return viewType==VIEW_FULL? R.layout.av_table_header_full : R.layout.av_table_header;
    }

    /**
     * Called by the sticky header's table button to enter or leave full-screen mode.
     */
    public interface OnClickListener {
        void GoFullScreen();
        void CloseFullScreen();
    }

}
