/*
 * Serializable record of a background (a type and a value string), a preview picture, an id, a
 * type string and an ordered list of layers, plus primitive flags for download and shadow state.
 * Each LayerDTO holds one element's text, style switches, size and position strings, rotation,
 * stacking order and a point, with an optional FontDTO that describes a typeface and its own
 * download and selection state. Every class here is a mutable bean with no validation, and lists
 * and nested objects are handed out by reference.
 */
package com.fenvevia.tzz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the stream id is derived from the class shape. Adding or
 * removing fields here or in the nested classes makes copies serialized earlier unreadable.
 */
public class ModelInfo  implements Serializable {
    private String backgroundType;
    private String backgroundVal;
    private String id;
    private String pic;
    private String tempType;
    /**
     * Mappers that read JavaBeans accessors see the properties downLoad and addShadow, while
     * mappers that read fields use isDownLoad and isAddShadow, so the two kinds expect different
     * keys.
     */
    private boolean isDownLoad;
    private boolean isAddShadow;
    /**
     * The same list instance is returned, so edits through getLayer change this object. It stays
     * null until setLayer is called.
     */
    private List<LayerDTO> layer;

    public boolean isAddShadow() {
        return isAddShadow;
    }

    public void setAddShadow(boolean addShadow) {
        isAddShadow = addShadow;
    }

    public boolean isDownLoad() {
        return isDownLoad;
    }

    public void setDownLoad(boolean downLoad) {
        isDownLoad = downLoad;
    }

    public String getBackgroundType() {
        return backgroundType;
    }

    public String getBackgroundVal() {
        return backgroundVal;
    }

    public String getId() {
        return id;
    }

    public List<LayerDTO> getLayer() {
        return layer;
    }

    public String getPic() {
        return pic;
    }

    public String getTempType() {
        return tempType;
    }

    public void setBackgroundType(String backgroundType) {
        this.backgroundType = backgroundType;
    }

    public void setBackgroundVal(String backgroundVal) {
        this.backgroundVal = backgroundVal;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLayer(List<LayerDTO> layer) {
        this.layer = layer;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTempType(String tempType) {
        this.tempType = tempType;
    }

    /**
     * Static nested, so a layer serializes without an outer ModelInfo reference. Its font and
     * point objects must be serializable too, and FontDTO and PointDTO are.
     */
    public static class LayerDTO implements Serializable{
        private String alignment;
        private boolean bold;
        private String color;
        private String direction;
        private FontDTO font;
        /**
         * Font size, width, height, line height, rotation and zIndex are strings, so consumers
         * must parse them and decide what an empty, null or non-numeric value means.
         */
        private String fontSize;
        private String height;
        private boolean italics;
        private String lineHeight;
        /**
         * Null until set, so callers must check it before reading getPoint().getX().
         */
        private PointDTO point;
        private String rotation;
        private boolean shadow;
        private boolean strickout;
        private String txt;
        private String type;
        private boolean underline;
        private String width;
        private String zIndex;


        public String getAlignment() {
            return alignment;
        }
        /**
         * These boolean properties use get-prefixed getters, except isShadow. JavaBeans
         * introspection accepts both forms for a primitive boolean.
         */
        public boolean getBold() {
            return bold;
        }

        public String getColor() {
            return color;
        }

        public String getDirection() {
            return direction;
        }

        public FontDTO getFont() {
            return font;
        }

        public String getFontSize() {
            return fontSize;
        }

        public String getHeight() {
            return height;
        }

        public boolean getItalics() {
            return italics;
        }

        public String getLineHeight() {
            return lineHeight;
        }

        public PointDTO getPoint() {
            return point;
        }

        public String getRotation() {
            return rotation;
        }

        public boolean getStrickout() {
            return strickout;
        }

        public String getTxt() {
            return txt;
        }

        public String getType() {
            return type;
        }

        public boolean getUnderline() {
            return underline;
        }

        public String getWidth() {
            return width;
        }

        /**
         * Under the JavaBeans decapitalising rule, getZIndex and setZIndex name a property called
         * ZIndex, not zIndex, because the first two letters are both capitals.
         */
        public String getZIndex() {
            return zIndex;
        }

        public void setAlignment(String alignment) {
            this.alignment = alignment;
        }

        public void setBold(boolean bold) {
            this.bold = bold;
        }
        public boolean isShadow() {
            return shadow;
        }

        public void setShadow(boolean shadow) {
            this.shadow = shadow;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setFont(FontDTO font) {
            this.font = font;
        }

        public void setFontSize(String fontSize) {
            this.fontSize = fontSize;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setItalics(boolean italics) {
            this.italics = italics;
        }

        public void setLineHeight(String lineHeight) {
            this.lineHeight = lineHeight;
        }

        public void setPoint(PointDTO point) {
            this.point = point;
        }

        public void setRotation(String rotation) {
            this.rotation = rotation;
        }

        public void setStrickout(boolean strickout) {
            this.strickout = strickout;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnderline(boolean underline) {
            this.underline = underline;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public void setZIndex(String ZIndex) {
            this.zIndex = ZIndex;
        }

        /**
         * The coordinates are floats that default to 0, so a point that is never set sits at the
         * origin.
         */
        public static class PointDTO implements Serializable{
            private float x;
            private float y;

            public float getX() {
                return x;
            }

            public float getY() {
                return y;
            }

            public void setX(float x) {
                this.x = x;
            }

            public void setY(float y) {
                this.y = y;
            }
        }
        /**
         * fontName, isDownLoad and isSelected are public while the other fields are private, so
         * those three can be written directly without the setters.
         */
        public static class FontDTO implements Serializable{
            private String id;
            public String fontName;
            private String name;
            private String path;
            private String pic;
            private String url;
            /**
             * Independent of the outer ModelInfo download flag; both start false.
             */
            public boolean isDownLoad;
            /**
             * Primitive, so it reads false until setSelected(true) is called.
             */
            public boolean isSelected;


            public boolean isDownLoad() {
                return isDownLoad;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public String getId() {
                return id;
            }

            public String getFontName() {
                return fontName;
            }

            public String getName() {
                return name;
            }

            public String getPath() {
                return path;
            }

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }

            public void setDownLoad(boolean downLoad) {
                isDownLoad = downLoad;
            }

            public void setFontName(String fontName) {
                this.fontName = fontName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
