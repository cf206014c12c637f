package com.fendano.FIKSOS.comman.utils;

/**
 * Holder of the value shown by a node of the category tree (see {@link HeaderHolder} and
 * {@link ProfileHolder}).
 */
public class IconTreeItemHolder
{
    /**
     * Value of a category node: the category's name and the URL of its icon.
     */
    public static class IconTreeItem
    {
        public String text;
        public String imageuRL;

        public IconTreeItem(String text, String imageuRL)
        {
            this.text = text;
            this.imageuRL = imageuRL;
        }
    }
}
