/*
 * Searches meeting rooms by keyword and opens the chosen room. On the account server, startSearch
 * sends an HTTP room-list request with the keyword; on any other server it filters the local
 * RoomListManager list by room name. Both paths end in updateKeywordListAndSendMsg, which posts
 * the result to UIHandler, where the adapter is refreshed and the progress dialog shown by
 * startSearch is dismissed. Tapping a result starts LoadingActivity with the room id and node id,
 * then closes this screen.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.RoomListListViewAdapter;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.domain.RoomListJson;
import com.drabefen.fastmeetingcloud.domain.RoomListManager;
import com.drabefen.fastmeetingcloud.manager.HstActivityManager;
import com.drabefen.fastmeetingcloud.model.DropTextWatcher;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.util.DeviceUtil;
import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.fastmeetingcloud.util.MeetingUtils;
import com.drabefen.fastmeetingcloud.util.NetUtil;
import com.drabefen.fastmeetingcloud.util.StringUtil;
import com.drabefen.fastmeetingcloud.util.SystemUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.UiHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.AnalyticsTracker;

/**
 * SearchActivity
 */

public class SearchActivity extends LinkEnterFinishActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG = "SearchActivity";

    /**
     * what codes shared by the HTTP callback, the local search and UIHandler; a result message
     * carries its room list in obj.
     */
    private static final int HANDLER_SEARCH_RESULT = 1;
    private static final int HANDLER_REQUEST_FAIL = 2;

    private Toolbar toolbar;

    private Button btnBack;
    private Button btnSearch;

    private EditText edtTxtSearch;
    private ListView lvRoomList;

    private ProgressDialog progressDialog;
    private RoomListListViewAdapter adapter;
    /**
     * Created during activity construction on the main thread, so its messages are handled there
     * whatever thread sends them.
     */
    private UIHandler handler = new UIHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置屏幕方向
        DeviceUtil.setSceernOrient(this, R.layout.activity_search);

        HstActivityManager.getInstance().addActivity(this);

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        HstActivityManager.getInstance().finishActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
                break;

            case R.id.btn_search:
                AnalyticsTracker.onEvent(SearchActivity.this, "meeting_search_ok");
                startSearch();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        btnBack = (Button) findViewById(R.id.btn_back);
        btnSearch = (Button) findViewById(R.id.btn_search);
        edtTxtSearch = (EditText) findViewById(R.id.edtTxt_search);
        lvRoomList = (ListView) findViewById(R.id.lv_room_list);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        setSupportActionBar(toolbar);

        btnBack.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.waiting));

        // Starts empty; every later result replaces the adapter's data through updateData in
        // UIHandler.
        adapter = new RoomListListViewAdapter(this, new ArrayList<MeetingRoomInfo>());
        lvRoomList.setAdapter(adapter);
        lvRoomList.setOnItemClickListener(this);

        edtTxtSearch.addTextChangedListener(new DropTextWatcher(edtTxtSearch));
        edtTxtSearch.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * 开始搜索
     */
    private void startSearch() {
        // 隐藏输入法界面
        SystemUtils.hideSoftInput(this, btnSearch);

        // The keyword is lowercased here and room names are lowercased in the local filter, so
        // matching ignores case: "Dev" becomes "dev" and matches "Weekly DEV sync".
        String keyword = edtTxtSearch.getText().toString().toLowerCase();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        if (!NetUtil.isNetworkAvailable(this)) {
            ToastUtils.shortToast(getString(R.string.netError));
            return;
        }

        // The dialog stays up until UIHandler receives either a result or a failure message; both
        // branches below must end in one of them.
        progressDialog.show();
        adapter.setKeyWord(keyword);
        if(ServerManager.getInstance().isCurFMServer()) {
            fmKeywordRoomSearch(keyword);
        }else{
            adapter.setRoomInfoButtonVisible(false);
            privateKeywordRoomSearch(keyword);
        }
    }

    /**
     * 根据服务器关键字搜索会议室信息
     */
    private void fmKeywordRoomSearch(String keyword){
        // The keyword and 100 go to getRoomListRequest; the reply arrives in roomListCallback.
        new HttpRequest(this).getRoomListRequest(roomListCallback, keyword, 100);
    }

    /**
     * 根据非帐号关键字搜索会议室信息
     */
    private void privateKeywordRoomSearch(String keyword){
        ArrayList<MeetingRoomInfo> roomInfoList = new ArrayList<>();
        // Copies the current shared room list into a new list, so the loop below iterates over its
        // own list rather than the one RoomListManager returns.
        roomInfoList.addAll(RoomListManager.getRoomList());

        ArrayList<MeetingRoomInfo> meetingRoomInfos = new ArrayList<>();
        // When StringUtil.isEmptyChat accepts the keyword, every room is returned unfiltered.
        if (StringUtil.isEmptyChat(keyword)) {
            meetingRoomInfos.addAll(roomInfoList);
        } else {
            for (MeetingRoomInfo meetingRoomInfo : roomInfoList) {
                String name = meetingRoomInfo.getRoomName();

                if(name.toLowerCase().contains(keyword)) {
                    meetingRoomInfos.add(meetingRoomInfo);
                }
            }
        }
        // The local search is delivered through the handler like the HTTP result, so the adapter
        // update and dialog dismissal happen in one place.
        updateKeywordListAndSendMsg(meetingRoomInfos);
    }

    /**
     * EditText焦点变化时
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText = (EditText) v;
            // Runs on both gaining and losing focus, placing the caret at the end of the text each
            // time.
            UiHelper.setEditTextSelectionToEnd(editText);
        }
    };

    private HttpCallback roomListCallback = new HttpCallback() {
        @Override
        public void fail(Call call, int errorCode) {
            LogUtil.i(TAG, "fail() errorCode=" + errorCode);
            handler.sendEmptyMessage(HANDLER_REQUEST_FAIL);
        }

        @Override
        public void success(Call call, Response response) {
            try {
                String responseData = response.body().string();
                // An empty body, a null parse result, a read error and malformed JSON all take the
                // failure path, which shows a network-error toast.
                if (TextUtils.isEmpty(responseData)) {
                    handler.sendEmptyMessage(HANDLER_REQUEST_FAIL);
                    return;
                }

                Gson gson = new Gson();
                RoomListJson roomListJson = gson.fromJson(responseData, RoomListJson.class);
                if (roomListJson == null) {
                    handler.sendEmptyMessage(HANDLER_REQUEST_FAIL);
                    return;
                }
                List<MeetingRoomInfo> roomList = roomListJson.getRoomList();
                if (roomList == null) {
                    // A missing room list counts as zero results rather than a failure, so the
                    // user sees the no-result toast instead of a network error.
                    roomList = new ArrayList<>();
                }

                updateKeywordListAndSendMsg(roomList);
            } catch (IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(HANDLER_REQUEST_FAIL);
            } catch (JsonParseException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(HANDLER_REQUEST_FAIL);
            }
        }
    };


    /**
     * 更新过滤后的房间列表并且发送Message
     */
    private void updateKeywordListAndSendMsg(List<MeetingRoomInfo> roomList){
        // Message.obtain reuses a pooled message; what picks the result branch in UIHandler, and
        // obj carries the list.
        Message msg = Message.obtain();
        msg.what = HANDLER_SEARCH_RESULT;
        msg.obj = roomList;
        handler.sendMessage(msg);
    }


    /**
     * 搜索会议室列表ListView点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!NetUtil.isNetworkAvailable(this)) {
            ToastUtils.shortToast(getString(R.string.netError));
            return;
        }

        // position indexes the adapter's current data, the last list passed to updateData.
        MeetingRoomInfo meetingRoomInfo = (MeetingRoomInfo) adapter.getItem(position);

        // 跳转到LoadingActivity
        Intent intent = new Intent(this, LoadingActivity.class);
        intent.setAction("INTENT_ACTION_SEARCH_ROOM");

        long roomId = meetingRoomInfo.getRoomId();
        String roomNodeId = meetingRoomInfo.getRoomNodeId();
        intent.putExtra("roomId", roomId);
        // The node id is put in the intent only when the room has one, and only then is it
        // recorded against the room id through MeetingUtils.
        if (roomNodeId != null) {
            LogUtil.i(TAG, "roomNodeId = " + roomNodeId);
            intent.putExtra("roomNodeId", roomNodeId);

            // 设置roomNodeId
            MeetingUtils.setRoomNodeIdByRoomId(roomId, roomNodeId);
        }

        startActivityForResult(intent, 1);
        // Finishing right after the start means back from the loading screen does not return to
        // this search screen.
        finish();
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    /**
     * Static with a weak reference, so pending messages do not keep a destroyed activity in
     * memory; once the activity is collected, messages are dropped.
     */
    private static class UIHandler extends Handler {
        private WeakReference<SearchActivity> weakReference;

        UIHandler(SearchActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SearchActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case HANDLER_SEARCH_RESULT:
                        List<MeetingRoomInfo> roomList = (List<MeetingRoomInfo>) msg.obj;

                        activity.adapter.updateData(roomList);
                        activity.adapter.notifyDataSetChanged();

                        activity.progressDialog.dismiss();

                        // An empty list is still applied to the adapter, which clears old results
                        // before the no-result toast appears.
                        if (roomList.size() == 0) {
                            ToastUtils.shortToast(activity.getString(R.string.noSearchResult));
                        }
                        break;

                    case HANDLER_REQUEST_FAIL:
                        activity.progressDialog.dismiss();
                        ToastUtils.shortToast(activity.getString(R.string.netError));
                        break;
                }
            }
        }
    }
}
