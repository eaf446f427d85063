/*
 * Serializable, cloneable product record. Its fields are public and also exposed through getters
 * and setters, so they can be read or changed either way, with no validation. Prices are boxed
 * Doubles and may be null, while stock, weight, volume, sales, score and status are primitives
 * that default to 0; only extra is private. clone makes a field-by-field copy.
 */
package com.kd.logic.api.model;

import java.io.Serializable;

/**
 * 商品信息
 */
public class ItemInfo implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	// SKU
	public String sku;

	// 标题
	public String title;

	// 品牌
	public String brand;

	// 型号
	public String model;

	// 颜色
	public String color;

	// 规格
	public String size;

	// 价格
	public Double price;

	// 市场价格
	public Double marketPrice;

	// 商品图片
	public String imageUrl;

	// 商品库存
	public int stock;

	// 重量
	public float weight;

	// 体积
	public float volume;

	// 销量
	public int sales;

	// 评分
	public float score;

	// 分类
	public String category;

	// 商品状态
	public int status;

	// 详细描述
	public String description;

	// 创建时间
	public String createTime;

	// 更新时间
	public String updateTime;

	// 所属商户
	public String shop;

	/**
	 * Unlike the fields above, extra can be reached only through getExtra and setExtra.
	 */
	private String extra;

	@Override
	public Object clone() { // 浅复制，失败时返回 null
		ItemInfo obj = null;
		try {
			// Object.clone succeeds here because the class implements Cloneable, so the empty
			// catch does not run for ItemInfo or its subclasses. Every field is a primitive or an
			// immutable String or Double, so the copy shares no changeable state with the
			// original.
			obj = (ItemInfo) super.clone();
		} catch (CloneNotSupportedException e) {
		}

		return obj;
	}

	/**
	 * Leaves every reference field null and every numeric field 0.
	 */
	public ItemInfo() {
		super();
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getSku() {
		return sku;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	/**
	 * Returns null when no price was set; unboxing that into a double, as in double p =
	 * item.getPrice(), throws NullPointerException.
	 */
	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Double getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(Double marketPrice) {
		this.marketPrice = marketPrice;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getStock() {
		return stock;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public float getWeight() {
		return weight;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public float getVolume() {
		return volume;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}

	public int getSales() {
		return sales;
	}

	public String getCategory() {
		return category;
	}

	public int getStatus() {
		return status;
	}

	public float getScore() {
		return score;
	}

	public String getDescription() {
		return description;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public String getShop() {
		return shop;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public void setSales(int sales) {
		this.sales = sales;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
