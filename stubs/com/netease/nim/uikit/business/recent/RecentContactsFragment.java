/*
 * Stand-in for NIM UIKit's recent contacts list (UIKit is not served): the IM client's recent
 * conversations, each row the contact's name, the last text and the unread count; a tap opens that
 * chat through NimUIKit.startP2PSession. The list is read again each time the page shows.
 */
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends Fragment {
    private final List<RecentContact> contacts = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) ->
                NimUIKit.startP2PSession(getActivity(), contacts.get(position).getContactId()));
        return list;
    }

    /**
     * The list is only refreshed when the page resumes, while UIKit's list also updates while
     * shown through the SDK's change observers.
     */
    @Override
    public void onResume() {
        super.onResume();
        contacts.clear();
        contacts.addAll(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
        List<String> rows = new ArrayList<>();
        for (RecentContact contact : contacts) {
            NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(contact.getContactId());
            String name = user == null ? contact.getContactId() : user.getName();
            rows.add(name + "\n" + contact.getContent() + "\n" + contact.getUnreadCount());
        }
        adapter.clear();
        adapter.addAll(rows);
    }
}
