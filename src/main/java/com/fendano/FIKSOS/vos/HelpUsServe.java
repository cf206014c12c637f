package com.fendano.FIKSOS.vos;

/**
 * A "help us serve you better" choice of the sales representative form.
 */
public class HelpUsServe {
    String help_us_id, title;

    public void setHelp_us_id(String help_us_id) {
        this.help_us_id = help_us_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
