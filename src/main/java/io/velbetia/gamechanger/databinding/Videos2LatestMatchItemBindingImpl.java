/*
 * Binds one match fixture to a card: the competition name, the kickoff time, two team crests, and
 * each team's short name and score. The constructor gathers 11 views into an array by slot number,
 * stores them in fields and calls invalidateAll. setFixture, or setVariable with id 3, stores the
 * fixture, sets a dirty bit and requests a rebind. executeBindings then takes and clears the dirty
 * flags under the object lock and pushes every value into its view. Bit 0x1 marks a fixture change
 * and bit 0x2 marks a full invalidation, and either one causes the same complete rebind.
 */
package io.velbetia.gamechanger.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.gamechanger.R;

public class Videos2LatestMatchItemBindingImpl extends Videos2LatestMatchItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 9 and 10 hold views that have IDs but no bound expression, so mapBindings can only
    // find them through this ID-to-slot table.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.image, 9);
    sViewsWithIds.put(R.id.score_layout, 10);
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;
  @NonNull
  private final android.widget.ImageView mboundView8;

  public Videos2LatestMatchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 11 is the size of the bindings array, and it must cover every slot index the
    // private constructor reads, from 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private Videos2LatestMatchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1, 2, 9 and 10 go to the superclass fields. The local field count is 0 because no
    // observable fields are tracked, which agrees with onFieldChange always returning false.
    super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (io.velbetia.gamechanger.utils.CropImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
    // Each view's tag is cleared once it has been captured in a field, so the layout's tags do not
    // stay on the views.
    this.competitionName.setTag(null);
    this.date.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.ImageView) bindings[8];
    this.mboundView8.setTag(null);
    // The binding is attached to the root view so it can be retrieved later from that view.
    setRootTag(root);
    // The first pass binds even if no fixture is ever set, and with a null fixture every text is
    // set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so any pending 0x1 is replaced. Because 0x2 & 0x3 is
        // nonzero, the next executeBindings still does a full rebind.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means a pass is pending, including the all-ones value set on the field
        // itself.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id other than 3 returns false, which tells the caller that this layout does
    // not own that variable.
    boolean variableSet = true;
      // 3 is the variable id of fixture
      if (3 == variableId) {
          setFixture((io.velbetia.gamechanger.models.match_centre.Fixture) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setFixture(@Nullable io.velbetia.gamechanger.models.match_centre.Fixture Fixture) {
    // The field is written outside the lock. The dirty bit set inside the lock is what makes the
    // next pass read the new value.
    this.mFixture = Fixture;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Observers of this binding are told that property 3 changed before the rebind is scheduled.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared in one locked step. A setFixture that arrives during the pass
    // sets a fresh bit and schedules another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String fixtureTeamDataShortTeamName = null;
    java.lang.String fixtureTeamDataScore = null;
    java.lang.String fixtureCompetitionName = null;
    java.lang.String fixtureTeamData2ShortTeamName = null;
    java.util.List<io.velbetia.gamechanger.models.match_centre.TeamDatum> fixtureTeamData = null;
    // The fixture is read once into a local, so a single pass uses one consistent fixture even if
    // the field changes meanwhile.
    io.velbetia.gamechanger.models.match_centre.Fixture fixture = mFixture;
    java.lang.String fixtureTeamData2Score = null;
    io.velbetia.gamechanger.models.match_centre.TeamDatum fixtureTeamData2 = null;
    io.velbetia.gamechanger.models.match_centre.TeamDatum fixtureTeamData1 = null;

    // The mask 0x3 covers both bits. For example, right after construction the flags are 0x2, and
    // 0x2 & 0x3 = 2, so the values are computed.
    if ((dirtyFlags & 0x3L) != 0) {

        if (fixture != null) {
            fixtureCompetitionName = fixture.getCompetitionName();
            fixtureTeamData = fixture.getTeamData();
        }
        if (fixtureTeamData != null) {
            // A team missing from the list leaves its strings null, so its text views are cleared.
            if (fixtureTeamData.size() > 1) fixtureTeamData2 = fixtureTeamData.get(1);
            // Index 0 feeds the first team's views (crest slot 3, name 4, score 5) and index 1
            // feeds the second team's (score 6, name 7, crest 8). With a list of size 1, only the
            // first team's strings are filled.
            if (fixtureTeamData.size() > 0) fixtureTeamData1 = fixtureTeamData.get(0);
        }
        if (fixtureTeamData2 != null) {
            fixtureTeamData2ShortTeamName = fixtureTeamData2.getShortTeamName();
            fixtureTeamData2Score = fixtureTeamData2.getScore();
        }
        if (fixtureTeamData1 != null) {
            fixtureTeamDataShortTeamName = fixtureTeamData1.getShortTeamName();
            fixtureTeamDataScore = fixtureTeamData1.getScore();
        }
    }
    // The same mask is checked again, so the values computed above are written to the views only
    // when a pass was requested.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.competitionName, fixtureCompetitionName);
        // The pattern string is passed to Fixture.loadKickoffTime along with the whole fixture,
        // which may be null, and the formatting happens there.
        io.velbetia.gamechanger.models.match_centre.Fixture.loadKickoffTime(this.date, fixture, " - EEE dd MMMM - HH:mm");
        // The crest indices 0 and 1 match the list indices used above for the names and scores of
        // the same team.
        io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.mboundView3, fixture, 0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, fixtureTeamDataShortTeamName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, fixtureTeamDataScore);
        // The second team's score comes before its name, so the two scores sit in the middle slots
        // 5 and 6, between the two names.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, fixtureTeamData2Score);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, fixtureTeamData2ShortTeamName);
        io.velbetia.gamechanger.models.match_centre.Fixture.loadTeamCrest(this.mboundView8, fixture, 1);
    }
  }
  /**
   * Every bit starts set, but the constructor's invalidateAll replaces this with 0x2 before any
   * binding runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
