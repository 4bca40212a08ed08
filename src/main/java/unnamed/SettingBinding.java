/*
 * Concrete binding for the settings screen: it shows the current user's avatar and nick from
 * AppConfig.currentUser and wires six views to the view model's click commands. Changes are kept
 * as bits in mDirtyFlags: 1 for the whole user, 2 for the view model, 4 for the photo, 8 for the
 * nick and 16 for a full refresh. setViewModel, user property changes and invalidateAll set bits
 * and request a rebind. executeBindings then consumes those bits and updates only what its masks
 * select.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velverex.study.velverex.AppConfig;
import com.velverex.study.velverex.R;
import com.velverex.study.velverex.activity.viewmodel.SettingViewModel;
import com.velverex.study.velverex.entity.UserBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingBinding extends SettingActivityBinding {
	private long mDirtyFlags;
	@NonNull
	private final LinearLayout mboundView0;
	@NonNull
	private final RelativeLayout mboundView2;
	@NonNull
	private final RelativeLayout mboundView4;
	@NonNull
	private final RelativeLayout mboundView6;
	@NonNull
	private final RelativeLayout mboundView7;
	@NonNull
	private final TextView mboundView8;

	public SettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills ten slots from the root's tagged views and sViewsWithIds; the slot
		// indices are used below.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field is observed, the user registered in executeBindings; slot 9 is the title
		// view found by id.
		super(bindingComponent, root, 1, (CircleImageView)bindings[3], (ImageView)bindings[1], (TextView)bindings[5], (TextView)bindings[9]);
		mDirtyFlags = -1L;
		avatar.setTag((Object)null);
		icon.setTag((Object)null);
		LinearLayout _localObj0 = (LinearLayout)bindings[0];
		mboundView0 = _localObj0;
		mboundView0.setTag((Object)null);
		RelativeLayout _localObj2 = (RelativeLayout)bindings[2];
		mboundView2 = _localObj2;
		mboundView2.setTag((Object)null);
		RelativeLayout _localObj4 = (RelativeLayout)bindings[4];
		mboundView4 = _localObj4;
		mboundView4.setTag((Object)null);
		RelativeLayout _localObj6 = (RelativeLayout)bindings[6];
		mboundView6 = _localObj6;
		mboundView6.setTag((Object)null);
		RelativeLayout _localObj7 = (RelativeLayout)bindings[7];
		mboundView7 = _localObj7;
		mboundView7.setTag((Object)null);
		TextView _localObj8 = (TextView)bindings[8];
		mboundView8 = _localObj8;
		mboundView8.setTag((Object)null);
		nameText.setTag((Object)null);
		this.setRootTag(root);
		invalidateAll();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {

			if (this.mDirtyFlags != 0) {
				return true;
			} else {
				return false;
			}

		}
	}

	public void invalidateAll() {
		synchronized (this) {
			// Bit 16 is in every mask used by executeBindings, so the next pass refreshes
			// everything; assigning rather than ORing is enough because a full refresh covers all
			// other bits.
			this.mDirtyFlags = 16;
		}

		this.requestRebind();
	}

	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeConfigUtilsUser((UserBean)object, fieldId);
			default:
				return false;
		}
	}

	// Field id 0 marks the whole user as changed, 4 its photo and 1 its nick.
	private boolean onChangeConfigUtilsUser(UserBean callbackArg0, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1;
			}

			return true;
		} else {
			if (fieldId == 4) {
				synchronized (this) {
					mDirtyFlags |= 4;
				}

				return true;
			} else {
				if (fieldId == 1) {
					synchronized (this) {
						mDirtyFlags |= 8;
					}

					return true;
				} else {
					return false;
				}

			}
		}
	}

	protected void executeBindings() {
		String configUtilsUserPhoto = null;
		ReplyCommand viewModelOnCallbackCommand = null;
		long dirtyFlags = 0;
		ReplyCommand viewModelOnEditPhotoCommand = null;
		String configUtilsUserNick = null;
		ReplyCommand viewModelOnJumpToPhoneCommand = null;
		ReplyCommand viewModelOnEditNickCommand = null;
		UserBean configUtilsUser = null;
		ReplyCommand viewModelOnJumpToPasswordCommand = null;
		ReplyCommand viewModelOnSettingItemCommand = null;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Flags are taken and cleared under the lock, so a change that arrives during this
			// pass sets fresh bits for the next one.
			mDirtyFlags = 0;
		}
		SettingViewModel viewModel = this.viewModel;
		if ((dirtyFlags & 29) != 0) {
			// The static user is read again on each user-related pass and registered as local
			// field 0, so a replaced user object is the one observed afterwards.
			configUtilsUser = AppConfig.currentUser;
			updateRegistration(0, configUtilsUser);
			// Mask 25 means full refresh, nick or whole user; a nick-only change (8) passes here
			// but fails the photo mask 21, so the avatar is left alone.
			if ((dirtyFlags & 25) != 0 && configUtilsUser != null) {
				configUtilsUserNick = configUtilsUser.getNick();
			}
			if ((dirtyFlags & 21) != 0 && configUtilsUser != null) {
				configUtilsUserPhoto = configUtilsUser.getPhoto();
			}
		}
		// Mask 18 means full refresh or view model; with a null view model every command stays
		// null, and each view is given a null command.
		long dirty = dirtyFlags & 18;
		if (dirty != 0) {
			if ((viewModel) != null) {
				viewModelOnCallbackCommand = viewModel.exitCommand;
				viewModelOnEditPhotoCommand = viewModel.avatarCommand;
				viewModelOnJumpToPhoneCommand = viewModel.phoneCommand;
				viewModelOnEditNickCommand = viewModel.nickCommand;
				viewModelOnJumpToPasswordCommand = viewModel.passwordCommand;
				viewModelOnSettingItemCommand = viewModel.aboutCommand;
			}
		}
		if ((dirtyFlags & 21) != 0) {
			// The photo is null when there is no user; R.mipmap.head is passed as the third
			// argument.
			ImageBindingAdapters.setImageUri(this.avatar, configUtilsUserPhoto, R.mipmap.head);
		}
		if (dirty != 0) {
			BindingAdapters.onClickCommand(this.icon, viewModelOnEditPhotoCommand, false);
			BindingAdapters.onClickCommand(this.mboundView2, viewModelOnEditNickCommand, false);
			BindingAdapters.onClickCommand(this.mboundView4, viewModelOnJumpToPhoneCommand, false);
			BindingAdapters.onClickCommand(this.mboundView6, viewModelOnJumpToPasswordCommand, false);
			BindingAdapters.onClickCommand(this.mboundView7, viewModelOnSettingItemCommand, false);
			BindingAdapters.onClickCommand(this.mboundView8, viewModelOnCallbackCommand, false);
		}
		if ((dirtyFlags & 25) != 0) {
			TextViewBindingAdapter.setText(this.nameText, configUtilsUserNick);
		}
	}

	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (3 == variableId) {
			// Variable id 3 is the view model; any other id is rejected by returning false.
			setViewModel((SettingViewModel)variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable SettingViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			// Only bit 2 is set, so the user fields are not read again, but all six click commands
			// are bound again.
			mDirtyFlags |= 2;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Nullable
	private final static ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// tv_title is found by its id and placed in slot 9, the fourth view passed to the base
		// class.
		sViewsWithIds.put(R.id.tv_title, 9);
	}
}
