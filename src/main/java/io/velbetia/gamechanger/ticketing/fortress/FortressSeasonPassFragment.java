/*
 * Shows one season pass. The Pass travels as a Serializable argument under the key PASS:
 * newInstance stores it and onViewCreated reads it back once the view binding exists. The holder's
 * name is filled only when both name parts are present, while the seat and number fields are
 * copied straight across. A boolean resource can hide the card number and product code rows. The
 * barcode text is drawn into the image view as a 600 by 600 pixel QR bitmap, and an encoding
 * failure is logged and leaves the image empty.
 */
package io.velbetia.gamechanger.ticketing.fortress;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import io.velbetia.gamechanger.R;
import io.velbetia.gamechanger.databinding.TicketingSeasonPassFragmentBinding;
import io.velbetia.gamechanger.ticketing.fortress.models.Pass;

/**
 * One season pass page: holder, seat location, numbers and the pass barcode as a QR code.
 */
public class FortressSeasonPassFragment extends Fragment {

    private static final String TAG = "FortressSeasonPass";
    /**
     * Assigned in onCreateView. onViewCreated relies on it already holding the inflated layout.
     */
    private TicketingSeasonPassFragmentBinding binding;

    public static FortressSeasonPassFragment newInstance(Pass pass) {
        FortressSeasonPassFragment fragment = new FortressSeasonPassFragment();
        Bundle args = new Bundle();
        // Keeping the pass in the arguments Bundle lets it survive the system recreating the
        // fragment, which a constructor argument would not.
        args.putSerializable("PASS", pass);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TicketingSeasonPassFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Pass pass = (Pass) requireArguments().getSerializable("PASS");
        // With no stored pass, the layout's default texts stay in place.
        if (pass == null) {
            return;
        }
        if (pass.getFirstName() != null && pass.getLastName() != null) {
            binding.seasonPassName.setText(pass.getFirstName() + " " + pass.getLastName());
        }
        binding.seasonPassSection.setText(pass.getSection());
        binding.seasonPassRow.setText(pass.getRow());
        binding.seasonPassSeat.setText(pass.getSeat());
        binding.seasonPassCardNumber.setText(pass.getCardNumber());
        binding.seasonPassProductCode.setText(pass.getProductCode());
        // The rows are hidden after their texts have been set, so the values are still bound, just
        // not shown.
        if (!getResources().getBoolean(R.bool.fortress_show_season_ticket_details)) {
            binding.cardNumberContainer.setVisibility(View.GONE);
            binding.productCodeContainer.setVisibility(View.GONE);
        }
        if (pass.getBarcode() != null) {
            try {
                binding.seasonPassQrCode.setImageBitmap(new BarcodeEncoder().encodeBitmap(pass.getBarcode(), BarcodeFormat.QR_CODE, 600, 600));
            } catch (WriterException e) {
                Log.e(TAG, "barcode: " + e.getMessage());
            }
        }
    }
}
