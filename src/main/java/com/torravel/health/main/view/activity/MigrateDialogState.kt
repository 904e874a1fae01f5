/*
 * Which migration dialog is showing; None means no dialog.
 */
package com.torravel.health.main.view.activity

enum class MigrateDialogState {
    ConfirmPhoneTip,
    NoBindPhoneTip,
    ReSyncTip,
    SyncSuccessTip,
    None
}
