/*
 * Implements every toolbar overflow callback with an empty body, so calling any of them on this
 * class does nothing and returns at once.
 */
package com.zaltenex.newclass.studycenter.home;

public class ToolBarMoreClick implements IToolbarMoreClick{

    @Override
    public void clickCalendar(boolean showNewTip) {

    }

    @Override
    public void clickDownload() {

    }

    @Override
    public void clickClassRecord() {

    }

    @Override
    public void clickStudyHelp() {

    }
}
