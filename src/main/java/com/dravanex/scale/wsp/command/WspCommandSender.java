package com.dravanex.scale.wsp.command;

import com.dravanex.scale.wsp.ble.BleConnection;
import com.dravanex.scale.wsp.model.send.UserInfoExtra;
import com.dravanex.scale.wsp.model.send.UserKey;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static com.dravanex.scale.decoder.ble.ScaleMeasureHandler.frame;
import static com.dravanex.scale.wsp.util.WspCommandUtil.BODY_COMPOSITION;
import static com.dravanex.scale.wsp.util.WspCommandUtil.CURRENT_TIME;
import static com.dravanex.scale.wsp.util.WspCommandUtil.DATE_OF_BIRTH;
import static com.dravanex.scale.wsp.util.WspCommandUtil.DUAL_MODE;
import static com.dravanex.scale.wsp.util.WspCommandUtil.GENDER;
import static com.dravanex.scale.wsp.util.WspCommandUtil.HEIGHT;
import static com.dravanex.scale.wsp.util.WspCommandUtil.USER_CONTROL_POINT;
import static com.dravanex.scale.wsp.util.WspCommandUtil.WEIGHT_MEASUREMENT;

/**
 * Writes commands to the wsp scale: user control point requests (0x01 register with a key,
 * 0x02 consent as slot + key, 0x03 delete the consented user), the user's data and the time on
 * their standard characteristics, and the dual-mode frames 0xB1 activate, 0xB2 stop, 0xB3 delete
 * these users, 0xB4 user slot of the scale type, 0xB5 send the user list.
 */
public class WspCommandSender {
    private final BleConnection connection;

    public WspCommandSender(BleConnection connection) {
        this.connection = connection;
    }

    public void registerUser(int userKey) {
        connection.write(USER_CONTROL_POINT, new byte[]{0x01, (byte) userKey, (byte) (userKey >> 8)});
    }

    public void visitUser(int userIndex, int userKey) {
        connection.write(USER_CONTROL_POINT, new byte[]{0x02, (byte) userIndex, (byte) userKey, (byte) (userKey >> 8)});
    }

    public void deleteUser(int userIndex, int userKey) {
        visitUser(userIndex, userKey);
        connection.write(USER_CONTROL_POINT, new byte[]{0x03});
    }

    public void deleteUsers(List<UserKey> users) {
        for (UserKey user : users) {
            deleteUser(user.getUserIndex(), user.getUserKey());
        }
    }

    public void deleteUserDefinedList(List<UserKey> users) {
        int[] payload = new int[1 + users.size() * 3];
        payload[0] = users.size();
        for (int i = 0; i < users.size(); i++) {
            payload[1 + i * 3] = users.get(i).getUserIndex();
            payload[2 + i * 3] = users.get(i).getUserKey() >> 8;
            payload[3 + i * 3] = users.get(i).getUserKey();
        }
        sendData(frame(0xB3, payload));
    }

    public void readWeightCharacteristic() {
        connection.read(WEIGHT_MEASUREMENT);
    }

    public void readBodyCompositionCharacteristic() {
        connection.read(BODY_COMPOSITION);
    }

    /**
     * Current time: year, month, day, hour, minute, second, weekday (Monday 1), fractions, reason.
     */
    public void syncTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        connection.write(CURRENT_TIME, new byte[]{(byte) year, (byte) (year >> 8), (byte) (c.get(Calendar.MONTH) + 1),
                (byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY), (byte) c.get(Calendar.MINUTE),
                (byte) c.get(Calendar.SECOND), (byte) weekday, 0, 0});
    }

    /**
     * The user's data goes to their slot, so the slot is consented to first.
     */
    public void modifyUserInfo(UserInfoExtra info) {
        visitUser(info.getUserIndex(), info.getUserKey());
        if (info.getBirthday() != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(info.getBirthday());
            int year = c.get(Calendar.YEAR);
            connection.write(DATE_OF_BIRTH, new byte[]{(byte) year, (byte) (year >> 8),
                    (byte) (c.get(Calendar.MONTH) + 1), (byte) c.get(Calendar.DAY_OF_MONTH)});
        }
        // The profile counts 0 as male, the app 1 as a man.
        connection.write(GENDER, new byte[]{(byte) (info.getGender() == 1 ? 0 : 1)});
        connection.write(HEIGHT, new byte[]{(byte) info.getHeight(), (byte) (info.getHeight() >> 8)});
    }

    public void activateScale() {
        sendData(frame(0xB1));
    }

    public void sendStopCommand() {
        sendData(frame(0xB2));
    }

    public void sendUserIndex(int index) {
        sendData(frame(0xB4, index));
    }

    public void readUserList() {
        sendData(frame(0xB5));
    }

    public void sendData(byte[] bytes) {
        connection.write(DUAL_MODE, bytes);
    }
}
