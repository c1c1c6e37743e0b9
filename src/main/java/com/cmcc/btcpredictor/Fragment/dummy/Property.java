/*
 * Plain data holder for a main property label with a list of sub-properties. Each sub-property
 * carries its text and a chosen flag, so callers can track selection per option.
 */
package com.cmcc.btcpredictor.Fragment.dummy;

import java.util.List;

public class Property {
    private String mainProperty;
    private List<SubProperty> subProperty;


    public String getMainProperty() {
        return mainProperty;
    }

    public void setMainProperty(String mainProperty) {
        this.mainProperty = mainProperty;
    }

    /**
     * Returns the stored list itself, or null until setSubProperty is called.
     */
    public List<SubProperty> getSubProperty() {
        return subProperty;
    }

    public void setSubProperty(List<SubProperty> subProperty) {
        this.subProperty = subProperty;
    }

    /**
     * One option under a main property, built with its text and starting out not chosen.
     */
    public static class SubProperty {
        private String subPropetyContent;

        public SubProperty(String subPropetyContent) {
            this.subPropetyContent = subPropetyContent;
        }

        public String getSubPropetyContent() {
            return subPropetyContent;
        }

        public void setSubPropetyContent(String subPropetyContent) {
            this.subPropetyContent = subPropetyContent;
        }

        /**
         * Defaults to false, so a new SubProperty always starts unselected until
         * setPropertyChoosed changes it.
         */
        private boolean isPropertyChoosed = false;

        public boolean isPropertyChoosed() {
            return isPropertyChoosed;
        }

        public void setPropertyChoosed(boolean propertyChoosed) {
            isPropertyChoosed = propertyChoosed;
        }
    }


}
