/*
 * Fills rows of a card list from ChargeCardEntity items held in the base adapter's mData. Each row
 * switches between two layouts by card type. Type "1" shows one balance block with a bundled
 * image. Any other type shows the balance, face value and expiry date, plus a remote picture that
 * Glide loads as a rounded background. A pending Glide target is kept in a tag on the image view
 * so that a reused row can cancel the previous card's load, and the adapter itself handles taps on
 * every row's info icon.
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

public class ChargeCardRightAdapter extends MyBaseAdapter<ChargeCardEntity> implements View.OnClickListener {
    private Context context;
    private String cardType;

    public ChargeCardRightAdapter(Context mContext,String cardType) {
        super(mContext);
        this.context=mContext;
        this.cardType=cardType;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_chargecard_list, null);
            vh = new ViewHolder();
            vh.imgStatus2 = convertView.findViewById(R.id.iv_left_img);
            vh.extra9 = convertView.findViewById(R.id.tv_card_name);
            vh.extra = convertView.findViewById(R.id.tv_mian_card);
            vh.extra2 = convertView.findViewById(R.id.tv_fu_card);
            vh.extra3 = convertView.findViewById(R.id.tv_yu_e);
            vh.extra4 = convertView.findViewById(R.id.tv_mian_e);
            vh.extra5 = convertView.findViewById(R.id.tv_date);
            vh.imgStatus1 = convertView.findViewById(R.id.iv_info);
            vh.extra7 = convertView.findViewById(R.id.tv_yu_e_z);
            vh.ll_list_item=convertView.findViewById(R.id.ll_item_2);
            vh.ll=convertView.findViewById(R.id.ll_item_3);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ChargeCardEntity item = mData.get(position);
        if (!TextUtils.isEmpty(item.getCardName())){
            vh.extra9.setText(item.getCardName());
        }


        // The tag under key iv_left_img holds the SimpleTarget of the last load started on this
        // view. Clearing it stops a download for the row's previous card from setting that picture
        // after the row has been reused for another card.
        Object pendingTarget = vh.imgStatus2.getTag(R.id.iv_left_img);
        if (pendingTarget instanceof SimpleTarget) {
            Glide.clear((SimpleTarget<?>) pendingTarget);
        }
        // The tag is emptied here and set again only if a new load starts, so a row without a URL
        // leaves nothing to cancel on its next bind.
        vh.imgStatus2.setTag(R.id.iv_left_img, null);
        // equals is called on the literal, so a null card type falls into the else branch rather
        // than throwing.
        if ("1".equals(item.getCardType())){
            vh.extra.setVisibility(View.VISIBLE);
            vh.extra2.setVisibility(View.GONE);
            vh.extra5.setVisibility(View.GONE);
            vh.ll_list_item.setVisibility(View.INVISIBLE);
            vh.ll.setVisibility(View.VISIBLE);

            // Example: a balance of "50" shows as "￥50", while a null or empty balance shows
            // "￥0.00".
            if (!TextUtils.isEmpty(item.getCardBalance())){
                vh.extra7.setText("￥"+item.getCardBalance());
            }else {
                vh.extra7.setText("￥0.00");
            }

            // Type "1" always uses the bundled image and never loads the card URL; the layout's
            // background is put back in case the row showed another card's picture.
            vh.imgStatus2.setImageResource(R.mipmap.item_defult_1);
            vh.imgStatus2.setBackgroundResource(R.drawable.btn_normal);
        }else {
            vh.extra.setVisibility(View.GONE);
            vh.extra2.setVisibility(View.VISIBLE);
            vh.extra5.setVisibility(View.VISIBLE);
            vh.ll_list_item.setVisibility(View.VISIBLE);
            vh.ll.setVisibility(View.GONE);
            // Removes any foreground drawable so the background, which is where the loaded picture
            // goes, is what the view shows.
            vh.imgStatus2.setImageDrawable(null);

            if (!TextUtils.isEmpty(item.getCardBalance())){
                vh.extra3.setText("￥"+item.getCardBalance());
            }else {
                vh.extra3.setText("￥0.00");
            }

            if (!TextUtils.isEmpty(item.getCardFaceValue())){
                vh.extra4.setText("面额："+item.getCardFaceValue());
            }else {
                vh.extra4.setText("面额：0.00");
            }

            if (!TextUtils.isEmpty(item.getCardExpirationDate())){
                vh.extra5.setText("截止日期："+item.getCardExpirationDate());
            }else {
                vh.extra5.setText("截止日期：");
            }

            if (!TextUtils.isEmpty(item.getCardUrl())&&!TextUtils.isEmpty(item.getCardUrl())){
                // The bitmap becomes a background with a 10-pixel corner radius rather than the
                // image content. It is applied only on API 16 or higher, where View.setBackground
                // exists, so older devices keep the row's current background.
                SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(),resource);
                        roundedBitmapDrawable.setCornerRadius(10.0f);
                        if (Build.VERSION.SDK_INT >= 16) {
                            vh.imgStatus2.setBackground(roundedBitmapDrawable);
                        }
                    }
                };
                // Stored before the load starts so that the next bind of this view can cancel it.
                vh.imgStatus2.setTag(R.id.iv_left_img, target);
                Glide.with(mContext).load(item.getCardUrl()).asBitmap().into(target);
            }
        }

        // One listener, the adapter itself, serves every row. The entity stored in the tag is what
        // tells onClick which card was tapped, so the tag is refreshed on every bind.
        vh.imgStatus1.setOnClickListener(this);
        vh.imgStatus1.setTag(R.id.iv_info,item);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_info:
                // Reads the entity that getView stored on the icon and passes its card number to
                // ChargeCardInfoActivity under the extra key "cardNo".
                ChargeCardEntity tag = (ChargeCardEntity) v.getTag(R.id.iv_info);
                Intent intent = new Intent(mContext, ChargeCardInfoActivity.class);
                intent.putExtra("cardNo",tag.getCardNo());
                mContext.startActivity(intent);
                break;
        }
    }
}
