/*
 * Holds one goods listing as public strings: title, commission, volume, price, shop and two URLs.
 */
package veldaria.readcard.professional01;

public class CardGoods {
	public	String Title;
	public	String commission;
	public	String volume;
	public	String Local;//发货地
	public	String Price;
	public	String ShopName;
	public	String BuyUrl;
	public	String ImageUrl;

	public CardGoods(){
		
	}
}
