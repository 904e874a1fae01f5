/*
 * Plain holder for one system message with sender nickname and time.
 */
package com.torravel.health.system.model;

public class SystemMessageModel {
    public String message;//消息
    public String name;//昵称
    public String time;
}
