/*
 * Collects the textures for the generator's HUD hologram, screen, buttons and modal dialogs as
 * shared MetaAsset constants. Each one pairs the "oneblock" namespace with a path under
 * textures/hud/generator or textures/gui/generator. Some fields get their value where they are
 * declared, and others get it in the static block. Java runs both in textual order during class
 * initialization, so every assigned field holds its asset before any other class can read it.
 * Drawing code picks among the plain, _HOVER and _LOCKED variants of one control to show its
 * state.
 */
package su.ixneren.oneblock.client.gui.assets;

import su.ixneren.lib.api.gui.MetaAsset;

/**
 * The fields are public static but not final, so any class can read them, and any class could also
 * replace one.
 */
public class Assets {

    /**
     * One declaration covers every constant. Entries with an initializer are built here, in order.
     * Entries without one stay null until the static block below assigns them. A path such as
     * textures/gui/generator/icons/lock.png places each asset by screen area (hud or gui), then by
     * control type.
     */
    public static MetaAsset
        GENERATOR_HOLOGRAM_INACTIVE_DROP_BOOSTER = new MetaAsset("oneblock", "textures/hud/generator/drop_booster_inactive.png"),
        GENERATOR_HOLOGRAM_INACTIVE_UPGRADE_BOOSTER = new MetaAsset("oneblock", "textures/hud/generator/upgrade_booster_inactive.png"),
        GENERATOR_BAR_BACKGROUND = new MetaAsset("oneblock", "textures/gui/generator/bar_bg.png"),
        GENERATOR_COMPLETE_BAR_BACKGROUND = new MetaAsset("oneblock", "textures/gui/generator/complete_bar_bg.png"),
        GENERATOR_PROGRESS_BAR_BACKGROUND = new MetaAsset("oneblock", "textures/gui/generator/progress_bar_bg.png"),
        GENERATOR_MINE_PROGRESS_BAR_BACKGROUND = new MetaAsset("oneblock", "textures/gui/generator/mine_progress_bar_bg.png"),
        GENERATOR_LOCKED_MINE_BACKGROUND = new MetaAsset("oneblock", "textures/gui/generator/locked_mine_bg.png"),
        GENERATOR_ARROWS = new MetaAsset("oneblock", "textures/hud/generator/arrows.png"),
        GENERATOR_SCROLL_BACKGROUND,
        GENERATOR_SCROLL_SPRITE,
        GENERATOR_SCROLL_SPRITE_HOVER,
        GENERATOR_SCROLL_SPRITE_CLICKED,

        GENERATOR_LOCK_ICON = new MetaAsset("oneblock", "textures/gui/generator/icons/lock.png"),
        GENERATOR_LOCK_UNLOCKED_ICON = new MetaAsset("oneblock", "textures/gui/generator/icons/lock_unlocked.png"),
        GENERATOR_BIG_LOCK_ICON = new MetaAsset("oneblock", "textures/gui/generator/icons/big_lock.png"),
        GENERATOR_BIG_LOCK_UNLOCKED_ICON = new MetaAsset("oneblock", "textures/gui/generator/icons/big_lock_unlocked.png"),

        GENERATOR_FAST_UPGRADE_ICON = new MetaAsset("oneblock", "textures/gui/generator/icons/fast_upgrade.png"),

        GENERATOR_TICK_ICON = new MetaAsset("oneblock", "textures/gui/generator/icons/tick.png"),

        // Generator buttons

            GENERATOR_UPGRADE_BUTTON = new MetaAsset("oneblock", "textures/gui/generator/buttons/upgrade.png"),
            GENERATOR_UPGRADE_BUTTON_HOVER = new MetaAsset("oneblock", "textures/gui/generator/buttons/upgrade_hover.png"),
            GENERATOR_UNLOCK_BUTTON,
            GENERATOR_UNLOCK_BUTTON_HOVER,

            GENERATOR_MODAL_UPGRADE,
            GENERATOR_MODAL_UPGRADE_HOVER,
            GENERATOR_MODAL_UPGRADE_LOCKED,
            GENERATOR_MODAL_UNLOCK,
            GENERATOR_MODAL_UNLOCK_HOVER,

            UPGRADE_BUY_BUTTON,
            UPGRADE_BUY_BUTTON_HOVER,

        // Modals
            GENERATOR_MODAL_UPGRADE_LEVEL_BACKGROUND,
            GENERATOR_MODAL_UPGRADE_LABEL_BG,
            GENERATOR_MODAL_FAST_UPGRADE_BACKGROUND,
            GENERATOR_MODAL_UPGRADE_BACKGROUND,
            GENERATOR_MODAL_PROGRESS_BAR_BACKGROUND,

            GENERATOR_MODAL_UNLOCK_MINE_BACKGROUND,
            GENERATOR_MODAL_UNLOCK_BACKGROUND,
            GENERATOR_MODAL_FAST_UNLOCK_BACKGROUND,

            GENERATOR_MODAL_UNLOCK_LABEL_BG_LEFT,
            GENERATOR_MODAL_UNLOCK_LABEL_BG_RIGHT,

            GENERATOR_MODAL_UNLOCK_BUTTON,
            GENERATOR_MODAL_UNLOCK_BUTTON_HOVER,
            GENERATOR_MODAL_UNLOCK_BUTTON_LOCKED,
            GENERATOR_MODAL_FAST_UNLOCK_BUTTON,
            GENERATOR_MODAL_FAST_UNLOCK_BUTTON_HOVER,

        // Other
            GENERATOR_SETTINGS_BUTTON,
            GENERATOR_SETTINGS_BUTTON_HOVER,
            GENERATOR_SETTINGS_BUTTON_LOCKED;


    static {
        // These buttons live in the buttons folder. Each hover file is the same control drawn
        // under the cursor, so a pair such as unlock.png and unlock_hover.png should match in
        // size.
        GENERATOR_UNLOCK_BUTTON = new MetaAsset("oneblock", "textures/gui/generator/buttons/unlock.png");
        GENERATOR_UNLOCK_BUTTON_HOVER = new MetaAsset("oneblock", "textures/gui/generator/buttons/unlock_hover.png");
        // The modal upgrade button has a third _LOCKED image for when the action is not available,
        // while the modal unlock button here has only the normal and hover images.
        GENERATOR_MODAL_UPGRADE = new MetaAsset("oneblock", "textures/gui/generator/buttons/modal_upgrade.png");
        GENERATOR_MODAL_UPGRADE_HOVER = new MetaAsset("oneblock", "textures/gui/generator/buttons/modal_upgrade_hover.png");
        GENERATOR_MODAL_UPGRADE_LOCKED = new MetaAsset("oneblock", "textures/gui/generator/buttons/modal_upgrade_locked.png");
        GENERATOR_MODAL_UNLOCK = new MetaAsset("oneblock", "textures/gui/generator/buttons/modal_unlock.png");
        GENERATOR_MODAL_UNLOCK_HOVER = new MetaAsset("oneblock", "textures/gui/generator/buttons/modal_unlock_hover.png");

        // The buy button is another normal/hover pair from the same buttons folder.
        UPGRADE_BUY_BUTTON = new MetaAsset("oneblock", "textures/gui/generator/buttons/upgrade_buy_button.png");
        UPGRADE_BUY_BUTTON_HOVER = new MetaAsset("oneblock","textures/gui/generator/buttons/upgrade_buy_button_hover.png");

        // Backgrounds and labels for the upgrade-level modal come from modals/upgrade_level, one
        // file per layer: the whole panel, the level label, the fast-upgrade area, the upgrade
        // area and the progress bar.
        GENERATOR_MODAL_UPGRADE_LEVEL_BACKGROUND = new MetaAsset("oneblock", "textures/gui/generator/modals/upgrade_level/background.png");
        GENERATOR_MODAL_UPGRADE_LABEL_BG = new MetaAsset("oneblock", "textures/gui/generator/modals/upgrade_level/label_bg.png");
        GENERATOR_MODAL_FAST_UPGRADE_BACKGROUND = new MetaAsset("oneblock", "textures/gui/generator/modals/upgrade_level/fast_upgrade.png");
        GENERATOR_MODAL_UPGRADE_BACKGROUND = new MetaAsset("oneblock", "textures/gui/generator/modals/upgrade_level/upgrade_bg.png");
        GENERATOR_MODAL_PROGRESS_BAR_BACKGROUND = new MetaAsset("oneblock", "textures/gui/generator/modals/upgrade_level/progress_bar_bg.png");

        // The unlock-mine modal uses its own folder, modals/unlock_mine, with separate backgrounds
        // for the whole panel, the regular unlock area and the fast unlock area.
        GENERATOR_MODAL_UNLOCK_MINE_BACKGROUND = new MetaAsset("oneblock", "textures/gui/generator/modals/unlock_mine/background.png");
        GENERATOR_MODAL_UNLOCK_BACKGROUND = new MetaAsset("oneblock", "textures/gui/generator/modals/unlock_mine/unlock_background.png");
        GENERATOR_MODAL_FAST_UNLOCK_BACKGROUND = new MetaAsset("oneblock", "textures/gui/generator/modals/unlock_mine/fast_unlock.png");

        // The label background comes as separate left and right halves.
        GENERATOR_MODAL_UNLOCK_LABEL_BG_LEFT = new MetaAsset("oneblock", "textures/gui/generator/modals/unlock_mine/label_bg_left.png");
        GENERATOR_MODAL_UNLOCK_LABEL_BG_RIGHT = new MetaAsset("oneblock", "textures/gui/generator/modals/unlock_mine/label_bg_right.png");

        // The regular unlock button in this modal has normal, hover and locked images, while the
        // fast unlock button has only normal and hover.
        GENERATOR_MODAL_UNLOCK_BUTTON = new MetaAsset("oneblock", "textures/gui/generator/modals/unlock_mine/unlock_button.png");
        GENERATOR_MODAL_UNLOCK_BUTTON_HOVER = new MetaAsset("oneblock", "textures/gui/generator/modals/unlock_mine/unlock_button_hover.png");
        GENERATOR_MODAL_UNLOCK_BUTTON_LOCKED = new MetaAsset("oneblock", "textures/gui/generator/modals/unlock_mine/unlock_button_locked.png");
        GENERATOR_MODAL_FAST_UNLOCK_BUTTON = new MetaAsset("oneblock", "textures/gui/generator/modals/unlock_mine/fast_unlock_button.png");
        GENERATOR_MODAL_FAST_UNLOCK_BUTTON_HOVER = new MetaAsset("oneblock", "textures/gui/generator/modals/unlock_mine/fast_unlock_button_hover.png");

        // The settings button follows the same three-state scheme. Its normal image file is named
        // settings_normal.png, not settings.png.
        GENERATOR_SETTINGS_BUTTON = new MetaAsset("oneblock", "textures/gui/generator/buttons/settings_normal.png");
        GENERATOR_SETTINGS_BUTTON_HOVER = new MetaAsset("oneblock","textures/gui/generator/buttons/settings_hover.png");
        GENERATOR_SETTINGS_BUTTON_LOCKED = new MetaAsset("oneblock","textures/gui/generator/buttons/settings_locked.png");

        GENERATOR_UNLOCK_BUTTON = new MetaAsset("oneblock", "textures/gui/generator/buttons/unlock.png");
        GENERATOR_UNLOCK_BUTTON_HOVER = new MetaAsset("oneblock", "textures/gui/generator/buttons/unlock_hover.png");
        GENERATOR_MODAL_UPGRADE = new MetaAsset("oneblock", "textures/gui/generator/buttons/modal_upgrade.png");
        GENERATOR_MODAL_UPGRADE_HOVER = new MetaAsset("oneblock", "textures/gui/generator/buttons/modal_upgrade_hover.png");
        GENERATOR_MODAL_UPGRADE_LOCKED = new MetaAsset("oneblock", "textures/gui/generator/buttons/modal_upgrade_locked.png");
        GENERATOR_MODAL_UNLOCK = new MetaAsset("oneblock", "textures/gui/generator/buttons/modal_unlock.png");
        GENERATOR_MODAL_UNLOCK_HOVER = new MetaAsset("oneblock", "textures/gui/generator/buttons/modal_unlock_hover.png");

    }

}
