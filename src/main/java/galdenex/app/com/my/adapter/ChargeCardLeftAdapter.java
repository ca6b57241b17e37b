/*
 * Backs an AdapterView list of charge cards, building each row in getView from the card entities
 * in mData. Rows are recycled through a holder kept in the row's tag, so each bind sets visibility
 * for both the main-card and the sub-card parts. A card image is loaded asynchronously and given
 * rounded corners. The info icon on each row opens ChargeCardInfoActivity for that card, with the
 * adapter itself as the click listener.
 */
package galdenex.app.com.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galdenex.app.com.R;
import galdenex.app.com.my.activity.ChargeCardInfoActivity;
import galdenex.app.com.my.bean.ChargeCardEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class ChargeCardLeftAdapter extends MyBaseAdapter<ChargeCardEntity> implements View.OnClickListener {
    private Context context;
    private String cardType;
    public ChargeCardLeftAdapter(Context context,String cardType) {
        super(context);
        this.context = context;
        this.cardType = cardType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row has its views looked up once and stored in a holder that is set as the row's
        // tag. A recycled row just reads that holder back, which assumes every convertView came
        // from this method.
        ChargeCardLeftAdapter.ViewHolder vh = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_chargecard_list, null);
            vh = new ChargeCardLeftAdapter.ViewHolder();
            vh.imgStatus2 = convertView.findViewById(R.id.iv_left_img);
            vh.extra9 = convertView.findViewById(R.id.tv_card_name);
            vh.extra = convertView.findViewById(R.id.tv_mian_card);
            vh.extra2 = convertView.findViewById(R.id.tv_fu_card);
            vh.extra3 = convertView.findViewById(R.id.tv_yu_e);
            vh.extra4 = convertView.findViewById(R.id.tv_mian_e);
            vh.extra5 = convertView.findViewById(R.id.tv_date);
            vh.imgStatus1 = convertView.findViewById(R.id.iv_info);
            vh.extra7 = convertView.findViewById(R.id.tv_yu_e_z);
            vh.ll_list_item = convertView.findViewById(R.id.ll_item_2);
            vh.ll = convertView.findViewById(R.id.ll_item_3);
            convertView.setTag(vh);
        } else {
            vh = (ChargeCardLeftAdapter.ViewHolder) convertView.getTag();
        }
        ChargeCardEntity chargeCardEntity = mData.get(position);
        if (!TextUtils.isEmpty(chargeCardEntity.getCardName())){
            vh.extra9.setText(chargeCardEntity.getCardName());
        }
        // Card type "1" shows the main-card badge and the balance block in ll, and hides the
        // sub-card line. ll_list_item becomes INVISIBLE rather than GONE, so it keeps its space in
        // the layout. Any other type, null included, takes the sub-card path.
        if ("1".equals(chargeCardEntity.getCardType())){
            //主卡
            vh.extra.setVisibility(View.VISIBLE);
            vh.extra2.setVisibility(View.GONE);
            vh.extra5.setVisibility(View.GONE);
            vh.ll_list_item.setVisibility(View.INVISIBLE);
            vh.ll.setVisibility(View.VISIBLE);
            // A missing or empty balance is shown as "￥0.00" instead of blank.
            if (!TextUtils.isEmpty(chargeCardEntity.getCardBalance())){
                vh.extra7.setText("￥"+chargeCardEntity.getCardBalance());
            }else {
                vh.extra7.setText("￥0.00");
            }
        }else {
            //副卡
            vh.extra.setVisibility(View.GONE);
            vh.extra2.setVisibility(View.VISIBLE);
            vh.extra5.setVisibility(View.VISIBLE);
            vh.ll_list_item.setVisibility(View.VISIBLE);
            vh.ll.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(chargeCardEntity.getCardBalance())){
                vh.extra3.setText("￥"+chargeCardEntity.getCardBalance());
            }else {
                vh.extra3.setText("￥0.00");
            }
            // The sub-card path fills balance, face value and expiry, each with a fallback, so a
            // recycled row never keeps another card's values in these three fields.
            if (!TextUtils.isEmpty(chargeCardEntity.getCardFaceValue())){
                vh.extra4.setText("面额："+"￥"+chargeCardEntity.getCardFaceValue());
            }else {
                vh.extra4.setText("面额："+"￥0.00");
            }
            if (!TextUtils.isEmpty(chargeCardEntity.getCardExpirationDate())){
                vh.extra5.setText("截止日期："+chargeCardEntity.getCardExpirationDate());
            }else {
                vh.extra5.setText("截止日期："+"");
            }
        }
        final String cardUrl = chargeCardEntity.getCardUrl();
        // The tag is written on every bind, even for an empty URL. A row rebound to a card without
        // an image therefore also rejects a late bitmap from its previous card.
        vh.imgStatus2.setTag(R.id.iv_left_img, cardUrl);
        if (!TextUtils.isEmpty(chargeCardEntity.getCardUrl())){
            final ViewHolder finalVh = vh;
            // The load is async and not tied to the view, so a late result is only applied while
            // the row is still bound to the same card URL.
            Glide.with(mContext).load(chargeCardEntity.getCardUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    // The bitmap gets a 10-pixel corner radius and is set as the view's
                    // background, and View.setBackground is only available from API level 16.
                    circularBitmapDrawable.setCornerRadius(10);
                    if (Build.VERSION.SDK_INT >= 16 && TextUtils.equals(cardUrl, (String) finalVh.imgStatus2.getTag(R.id.iv_left_img))) {
                        finalVh.imgStatus2.setBackground(circularBitmapDrawable);
                    }
                }
            });
        }
        // The adapter itself handles the click, and the card entity travels in the icon's tag
        // under R.id.iv_info, so onClick knows which card was tapped without using the position.
        vh.imgStatus1.setOnClickListener(this);
        vh.imgStatus1.setTag(R.id.iv_info, chargeCardEntity);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only the info icon is handled. Its tag holds the card set by getView, whose card number
        // is passed to ChargeCardInfoActivity under the "cardNo" extra.
        if (v.getId() == R.id.iv_info){
            ChargeCardEntity chargeCardEntity = (ChargeCardEntity) v.getTag(R.id.iv_info);
            Intent intent = new Intent(mContext, ChargeCardInfoActivity.class);
            intent.putExtra("cardNo",chargeCardEntity.getCardNo());
            mContext.startActivity(intent);
        }
    }
}
