/*
 * Loads the device contacts in the background, keeps one phone number per contact and lists them
 * beside an alphabet bar. Tapping a row, or the button inside a row, opens the messaging app with
 * that number and a prefilled text. initData starts the query, MyAsyncQueryHandler builds list and
 * contactIdMap when the cursor returns, and setAdapter shows the result. Both click paths index
 * into that same list, so its order must match the adapter's rows. The prefilled text comes from
 * the launching intent under KEY_SMS.
 */
package com.torravel.health.user.view.activity;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.user.model.ContactFriendModel;
import com.torravel.health.user.view.adapter.ContactListAdapter;
import com.torravel.health.user.view.widget.QuickAlphabeticBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactListActivity extends BaseActivity implements AdapterView.OnItemClickListener, ContactListAdapter.Callback {
    public static final String KEY_SMS = "key_sms";
    @BindView(R.id.contact_list)
    ListView contactList;
    @BindView(R.id.fast_scroller)
    QuickAlphabeticBar alphabeticBar;

    // contact id -> first phone entry of that contact
    private Map<Integer, ContactFriendModel> contactIdMap = null;


    private List<ContactFriendModel> list;
    private ContactListAdapter adapter;

    public static Intent getCallIntent(Context context, String sms) {
        return new Intent(context, ContactListActivity.class).putExtra(KEY_SMS, sms);
    }

    private String sms;

    @Override
    protected int getResId() {
        return R.layout.contact_list_activity;
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("添加通讯录好友");
        sms = getIntent().getStringExtra(KEY_SMS);

        // The handler runs the query off the main thread and delivers onQueryComplete on the
        // thread that created it. That thread is the UI thread here, so the views can be changed
        // in the callback.
        asyncQueryHandler = new MyAsyncQueryHandler(getContentResolver());
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // Column order matters: onQueryComplete reads columns 1 to 6 by index in this order, and
        // column 0 (_ID) is never read.
        String[] projection = { ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY };
        // With no selection, every phone row is returned, one row per phone number, ordered by
        // sort key under the device locale's collation.
        asyncQueryHandler.startQuery(0, null, uri, projection, null, null, "sort_key COLLATE LOCALIZED asc");
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
    }


    private void setAdapter(List<ContactFriendModel> list) {
        // The adapter and alphabet bar are set up only once there is data. The bar is sized from
        // its current height and made visible only in this method.
        adapter = new ContactListAdapter(this, list, alphabeticBar, getThemeColor(), this);
        contactList.setAdapter(adapter);
        alphabeticBar.init(this);
        alphabeticBar.setListView(contactList);
        alphabeticBar.setHight(alphabeticBar.getHeight());
        alphabeticBar.setVisibility(View.VISIBLE);
        contactList.setOnItemClickListener(this);

    }

    private AsyncQueryHandler asyncQueryHandler; // 异步查询数据库类对象

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position maps straight onto list because the adapter was built from the same list.
        String number = this.list.get(position).phoneNum;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The "sms:" URI opens a messaging app addressed to the number, and sms_body prefills the
        // message with the text from the launching intent.
        intent.setData(Uri.parse("sms:" + number));
        intent.putExtra("sms_body", sms);
        startActivity(intent);

    }

    @Override
    public void click(View view) {
        // The tag must be the row position stored as an Integer; the cast unboxes it, so a missing
        // tag would throw.
        String number = this.list.get((int) view.getTag()).phoneNum;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("sms:" + number));
        intent.putExtra("sms_body", sms);
        startActivity(intent);
    }

    private class MyAsyncQueryHandler extends AsyncQueryHandler {

        public MyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // A null cursor leaves list, the map and the screen unchanged.
            if (cursor != null) {
                // Each completed query starts a fresh map and list, which replace any earlier
                // result.
                contactIdMap = new HashMap<>();
                list = new ArrayList<>();
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String name = cursor.getString(1);
                    String number = cursor.getString(2);
                    String sortKey = cursor.getString(3);
                    int contactId = cursor.getInt(4);
                    Long photoId = cursor.getLong(5);
                    String lookUpKey = cursor.getString(6);

                    // Only the first row met for each contact id is kept. For example, rows for
                    // contact 7 with number A and then number B give one entry holding A.
                    if (contactIdMap.containsKey(contactId)) {
                        // 无操作
                    } else {
                        // 创建联系人对象
                        ContactFriendModel contracts = new ContactFriendModel();
                        contracts.desplayName = name;
                        contracts.phoneNum = number;
                        contracts.sortKey = sortKey;
                        contracts.photoId = photoId;
                        contracts.lookUpKey = lookUpKey;
                        list.add(contracts);
                        contactIdMap.put(contactId, contracts);
                    }
                }
                cursor.close();
                // An empty result shows a toast and never sets an adapter.
                if (list.size() > 0) {
                    setAdapter(list);
                } else if (list.size() == 0) {
                    ToastMaker.show(getCtx(), "您手机通讯录暂时没有联系人");
                }
            }
            super.onQueryComplete(token, cookie, cursor);
        }
    }
}
