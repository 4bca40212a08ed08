/*
 * Maps the local user's flags to toolbar display states, and each state supplies the drawable,
 * text color or toast string for its toolbar item. The speech and main-speaker lookups keep the
 * last state they returned in static fields. Because of this, a return to "none" is reported once
 * as DONE_TO_NONE or WAIT_TO_NONE, and after that as plain NONE. This memory is shared by every
 * caller and is not tied to a particular user. The video and share lookups keep no memory and also
 * consult ReceiveDataRules and ShareBeanManager.
 */
package com.drabefen.fastmeetingcloud.view;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.model.ReceiveDataRules;
import com.drabefen.manager.model.user.BaseUser;
import com.drabefen.manager.share.ShareBeanManager;

public class ViewState {
    /**
     * Last main-speaker state returned; it starts as null, so a first "none" reading yields plain
     * NONE.
     */
    private static MainSpeakerState lastMainSpeakerState;
    private static SpeechState lastSpeechState;

    private ViewState() {
        // Throwing here blocks instantiation even through reflection; the class is used only
        // through its static members.
        throw new RuntimeException("This class could not create instance");
    }

    public static SpeechState getLocalSpeechState(BaseUser baseUser) {
        // Example: readings wait, none, none return WAIT, WAIT_TO_NONE, NONE. The first sets the
        // memory to WAIT, the second sees WAIT and resets it to NONE, and the third falls to the
        // plain NONE branch. Any reading that is neither none nor wait counts as DONE.
        if (baseUser.isSpeechNone() && lastSpeechState == SpeechState.DONE) {
            lastSpeechState = SpeechState.NONE;
            return SpeechState.DONE_TO_NONE;
        } else if (baseUser.isSpeechNone() && lastSpeechState == SpeechState.WAIT) {
            lastSpeechState = SpeechState.NONE;
            return SpeechState.WAIT_TO_NONE;
        } else if (baseUser.isSpeechWait()) {
            lastSpeechState = SpeechState.WAIT;
            return lastSpeechState;
        } else if (baseUser.isSpeechNone()) {
            // This branch leaves the memory untouched, because it can only be NONE or still null
            // here.
            return SpeechState.NONE;
        }
        lastSpeechState = SpeechState.DONE;
        return lastSpeechState;
    }

    public static MainSpeakerState getLocalMainSpeakerState(BaseUser baseUser) {
        // Same transition logic as getLocalSpeechState, applied to the main-speaker flags and the
        // separate lastMainSpeakerState memory.
        if (baseUser.isMainSpeakerNone() && lastMainSpeakerState == MainSpeakerState.DONE) {
            lastMainSpeakerState = MainSpeakerState.NONE;
            return MainSpeakerState.DONE_TO_NONE;
        } else if (baseUser.isMainSpeakerNone() && lastMainSpeakerState == MainSpeakerState.WAIT) {
            lastMainSpeakerState = MainSpeakerState.NONE;
            return MainSpeakerState.WAIT_TO_NONE;
        } else if (baseUser.isMainSpeakerWait()) {
            lastMainSpeakerState = MainSpeakerState.WAIT;
            return lastMainSpeakerState;
        } else if (baseUser.isMainSpeakerNone()) {
            return MainSpeakerState.NONE;
        }
        lastMainSpeakerState = MainSpeakerState.DONE;
        return lastMainSpeakerState;
    }

    public static VideoState getLocalVideoState(BaseUser localUser) {
        // DONE requires both that the user's video is on and that receiving video is enabled;
        // DISABLE is never returned here.
        if (!localUser.isVideoNone() && ReceiveDataRules.isReceiveVideoEnable()) {
            return VideoState.DONE;
        }
        return VideoState.NONE;
    }

    public static ShareState getLocalShareState(BaseUser localUser) {
        // Sharing counts as active only while the user holds the main-speaker role and the share
        // manager reports a non-empty state.
        if (localUser.isMainSpeakerDone() && !ShareBeanManager.isEmpty()) {
            return ShareState.DONE;
        }
        return ShareState.NONE;
    }


    /**
     * What a toolbar item needs for a state: an icon drawable and a text color.
     */
    interface BasicState {
        int getStateDrawableResId();

        int getStateTextColorId();
    }

    /**
     * Not a BasicState, because main-speaker states only supply a toast string; NONE and
     * DONE_TO_NONE use the same string.
     */
    public enum MainSpeakerState {
        NONE {
            @Override
            public int getToastResId() {
                return R.string.giveUpMainSpeaker;
            }
        },
        DONE_TO_NONE {
            @Override
            public int getToastResId() {
                return R.string.giveUpMainSpeaker;

            }
        },
        WAIT {
            @Override
            public int getToastResId() {
                return R.string.applyingSpeaker;

            }
        },
        WAIT_TO_NONE {
            @Override
            public int getToastResId() {
                return R.string.giveUpApplingSpeaker;

            }
        },
        DONE {
            @Override
            public int getToastResId() {
                return R.string.haveMainSpeakerRight;

            }
        };


        public abstract int getToastResId();
    }

    /**
     * Only DONE gets its own drawable and text color; NONE, DONE_TO_NONE and WAIT_TO_NONE share
     * one drawable and the default color, and differ only in their toast strings.
     */
    public enum SpeechState implements BasicState {
        NONE {
            @Override
            public int getStateDrawableResId() {
                return R.drawable.bottom_speech_state;

            }

            @Override
            public int getToastStrResId() {
                return R.string.speaking_given_up;
            }
        },
        DONE_TO_NONE {
            @Override
            public int getStateDrawableResId() {
                return R.drawable.bottom_speech_state;
            }

            @Override
            public int getToastStrResId() {
                return R.string.speaking_given_up;
            }
        },
        WAIT {
            @Override
            public int getStateDrawableResId() {
                return R.drawable.toolbar_microphone_applying;
            }

            @Override
            public int getToastStrResId() {
                return R.string.speaking_applying;
            }
        },
        WAIT_TO_NONE {
            @Override
            public int getStateDrawableResId() {
                return R.drawable.bottom_speech_state;
            }

            @Override
            public int getToastStrResId() {
                return R.string.speaking_applying_to_given_up;
            }
        },
        DONE {
            @Override
            public int getStateDrawableResId() {
                return R.drawable.bottom_speeched_state;
            }

            @Override
            public int getStateTextColorId() {
                return R.color.toolbar_item_applied_blue;
            }

            @Override
            public int getToastStrResId() {
                return R.string.speaking;
            }
        };

        @Override
        public int getStateTextColorId() {
            return R.color.toolbar_item_normal;
        }

        public abstract int getToastStrResId();
    }

    /**
     * DISABLE and NONE look identical; only DONE gets the applied drawable and the blue text
     * color.
     */
    public enum VideoState implements BasicState {
        DISABLE {
            @Override
            public int getStateDrawableResId() {
                return R.drawable.bottom_camera_state;
            }
        },
        NONE {
            @Override
            public int getStateDrawableResId() {
                return R.drawable.bottom_camera_state;
            }
        },
        DONE {
            @Override
            public int getStateDrawableResId() {
                return R.drawable.bottom_camera_applied_state;
            }

            @Override
            public int getStateTextColorId() {
                return R.color.toolbar_item_applied_blue;
            }
        };

        @Override
        public int getStateTextColorId() {
            return R.color.toolbar_item_normal;
        }
    }

    /**
     * isSharingState lets callers test for an active share without comparing constants.
     */
    public enum ShareState implements BasicState {
        NONE {
            @Override
            public int getStateDrawableResId() {
                return R.drawable.bottom_share_state;
            }

            @Override
            public boolean isSharingState() {
                return false;
            }
        },
        DONE {
            @Override
            public int getStateDrawableResId() {
                return R.drawable.toolbar_share2_background;
            }

            @Override
            public int getStateTextColorId() {
                return R.color.toolbar_item_applied_blue;
            }

            @Override
            public boolean isSharingState() {
                return true;
            }
        };

        @Override
        public int getStateTextColorId() {
            return R.color.toolbar_item_normal;
        }

        public abstract boolean isSharingState();
    }
}
