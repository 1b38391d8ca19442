/*
 * Holds an item's name, url and img strings, and can be serialized.
 */
package tool.seven.gongju.entity;

import java.io.Serializable;

public class ArticleModel1 implements Serializable {
    public String name;
    public String url;
    public String img;
}
