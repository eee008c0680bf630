/*
 * Bottom sheet showing one league table for a team. newInstance stores the team id and TableData
 * in the arguments, and onViewCreated reads them back and fills an EFC_TablesAdapter with a sticky
 * header, a column row and team standings. When the dialog is shown, the sheet's peek height is
 * set to its own height, so the whole sheet is visible in the collapsed state. As the adapter's
 * click listener, it opens FullScreenTableActivity for the team.
 */
package io.velbetia.gamechanger.versions.efc.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.helpers.StickyHeaderItemDecoration;
import io.velbetia.gamechanger.models.TableData;
import io.velbetia.gamechanger.versions.efc.adapters.EFC_TablesAdapter;
import io.velbetia.gamechanger.versions.gamechanger.activities.FullScreenTableActivity;

public class EFC_TableBottomSheetFragment extends BottomSheetDialogFragment implements EFC_TablesAdapter.OnClickListener {

    private Context mContext;
    private View view;
    private static final String TAG = "TablesFragment";
    private EFC_TablesAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TableData tableData;
    private String teamId;
    private FloatingActionButton fabCloseButton;

    public static EFC_TableBottomSheetFragment newInstance(String teamId, TableData tableData) {
        EFC_TableBottomSheetFragment fragment = new EFC_TableBottomSheetFragment();
        Bundle args = new Bundle();
        // The keys must match the reads in onViewCreated. A String is Serializable, so getString
        // reads the team id back.
        args.putSerializable("TEAM_ID", teamId);
        args.putSerializable("TABLE_DATA", tableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.efc_fragment_table_bottom_sheet, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();

        mRecyclerView = view.findViewById(R.id.tables_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(true);

        Bundle args = getArguments();
        if(args != null) {
            // teamId is read before addDataToAdapter because the adapter is constructed with it.
            teamId = args.getString("TEAM_ID");
            tableData = (TableData) args.getSerializable("TABLE_DATA");

            // Without table data, the recycler gets no adapter and the sheet shows only its layout
            // and close button.
            if (tableData != null) {
                addDataToAdapter(tableData);
            }
        }

        fabCloseButton = view.findViewById(R.id.fab_close_button);
        fabCloseButton.setOnClickListener(v -> dismiss());

        // Runs each time the dialog is shown, so the peek height follows the sheet's current
        // height.
        getDialog().setOnShowListener(dialog -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
            CoordinatorLayout coordinator = (CoordinatorLayout) bottomSheet.getParent();
            // Using the sheet's full height as the peek height means it opens without dragging;
            // for example, a 900 px sheet peeks all 900 px.
            int height = bottomSheet.getHeight();
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(height);
            // Asks the coordinator's parent to lay out again so the new peek height is applied.
            coordinator.getParent().requestLayout();
        });
    }


    private void addDataToAdapter(TableData tableData) {
        if(tableData != null) {

            mAdapter = new EFC_TablesAdapter(mContext, teamId, this, false);
            mRecyclerView.setAdapter(mAdapter);
            // addDataToAdapter runs once per view, so only one sticky-header decoration is
            // attached.
            mRecyclerView.addItemDecoration(new StickyHeaderItemDecoration(mAdapter));
            // Called in this order: header from the table data, then the columns, then the
            // standings rows.
            mAdapter.addHeader(tableData);
            mAdapter.addColumns();

            // The league table or its standings list may be absent; in that case, only the header
            // and columns are added.
            if (tableData.getLeagueTable() != null && tableData.getLeagueTable().getTeamStandings() != null) {
                mAdapter.addData(tableData.getLeagueTable().getTeamStandings());
            }
        }
    }

    @Override
    public void GoFullScreen() {
        // Only the team id is passed; the activity does not receive this TableData.
        Intent intent = new Intent(getActivity(), FullScreenTableActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("TEAM_ID", teamId);
        intent.putExtras(args);
        startActivity(intent);
    }

    @Override
    public void CloseFullScreen() {

    }
}
