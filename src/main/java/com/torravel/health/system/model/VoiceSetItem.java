package com.torravel.health.system.model;

/**
 * One voice option as a row of NormalVoiceSetAdapter shows it.
 */
public class VoiceSetItem {
    public String name;
}
