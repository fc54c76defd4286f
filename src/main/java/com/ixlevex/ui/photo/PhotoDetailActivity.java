/*
 * Shows one photo post, passed in the "photoInfo" extra, followed by its comments in one list.
 * onCreate hands the post to the view model before binding, so the layout and the click listeners
 * can read it. It then observes the view model and loads the first 50 comments. Each adapter
 * callback forwards to the view model or opens a dialog. Deleting the post asks for confirmation
 * first, and a confirmed delete ends the screen through deletedEvent. The comment box sends
 * through onNextClick.
 */
package com.ixlevex.ui.photo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixlevex.AppConfig;
import com.ixlevex.binding.PhotoDetailBinding;
import com.ixlevex.charge.dialog.AlertBoxFragment;
import com.ixlevex.charge.dialog.GiftSendFragment;
import com.ixlevex.charge.dialog.MessageInputDialogFragment;
import com.ixlevex.charge.dialog.ReportDialog;
import com.ixlevex.model.UserInfo;
import com.ixlevex.model.ZzalInfo;
import com.ixlevex.ui.common.BaseActivity;
import com.ixlevex.ui.common.ImageViewActivity;
import com.ixlevex.web.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

/**
 * One photo post (extra "photoInfo") with its comments: view its images, recommend, comment,
 * gift, report or message its writer; the writer deletes it and their own comments.
 */
public final class PhotoDetailActivity extends BaseActivity {
    /**
     * The view model is fetched through Koin on first use, and the Lazy returns that same instance
     * on every later getVModel call.
     */
    private final Lazy vModel$delegate = LazyKt.lazy(() -> LifecycleOwnerExtKt.getViewModel(this,
            Reflection.getOrCreateKotlinClass(PhotoDetailViewModel.class), null, null));
    private final PhotoDetailAdapter adapter = new PhotoDetailAdapter();
    private PhotoDetailBinding dataBinding;

    private PhotoDetailViewModel getVModel() {
        return (PhotoDetailViewModel) vModel$delegate.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_photo);
        // Set before initDataBinding so the bound layout and the click listeners see the post.
        getVModel().setPhotoInfo((ZzalInfo) getIntent().getSerializableExtra("photoInfo"));
        initDataBinding();
        initViewModel();
        // First page of comments: offset 0, limit 50.
        getVModel().loadComments(0, 50);
    }

    private void sendMessage(UserInfo userInfo) {
        // Serves both the post's writer, passed as the ZzalInfo itself, and a comment's writer;
        // AppConfig.messagePoint is handed to the dialog with the receiver.
        new MessageInputDialogFragment().show(userInfo, getSupportFragmentManager(), AppConfig.messagePoint);
    }

    public final void initDataBinding() {
        dataBinding.setActivity(this);
        dataBinding.setViewModel(getVModel());
        dataBinding.setLifecycleOwner(this);

        adapter.setPhotoImageClickListener(index -> {
            // Opens the full image viewer for the tapped image index. An empty URL means there is
            // no image at that index, and the tap is ignored.
            String imageUrl = getVModel().getPhotoInfo().getThumbImage(index);
            if (!imageUrl.isEmpty()) {
                startActivity(new Intent(this, ImageViewActivity.class).putExtra("ImageUrl", imageUrl));
            }
            return Unit.INSTANCE;
        });
        adapter.setPhotoDeleteClickListener(() -> {
            AlertBoxFragment.Companion.newInstance("게시물을 삭제하시겠습니까?", view -> {
                // Only the OK button deletes; any other button, or a null view, just closes the
                // box.
                if (view != null && view.getId() == R.id.btOk) {
                    getVModel().deletePhoto();
                }
            }).show(getSupportFragmentManager(), null);
            return Unit.INSTANCE;
        });
        adapter.setPhotoGiftClickListener(() -> {
            ZzalInfo photoInfo = getVModel().getPhotoInfo();
            // The post is passed both as the receiver and by its zzalbe_id.
            GiftSendFragment.Companion.newInstance(photoInfo, photoInfo.getZzalbe_id(), null)
                    .show(getSupportFragmentManager(), null);
            return Unit.INSTANCE;
        });
        adapter.setPhotoLikeClickListener(() -> {
            getVModel().recommend();
            return Unit.INSTANCE;
        });
        adapter.setPhotoReportClickListener(() -> {
            ReportDialog.Companion.newInstance(getVModel().getPhotoInfo()).show(getSupportFragmentManager(), null);
            return Unit.INSTANCE;
        });
        adapter.setPhotoMessageClickListener(() -> {
            sendMessage(getVModel().getPhotoInfo());
            return Unit.INSTANCE;
        });
        adapter.setCommentDeleteClickListener(comment -> {
            getVModel().deleteComment(comment);
            return Unit.INSTANCE;
        });
        adapter.setCommentMessageClickListener(comment -> {
            sendMessage(comment);
            return Unit.INSTANCE;
        });

        dataBinding.photoList.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.photoList.setAdapter(adapter);
    }

    public final void initViewModel() {
        getVModel().getToastMessage().observe(this, message ->
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        // A full notify follows submitList, so the rows redraw even when the diff finds no change.
        getVModel().getPhotoUsers().observe(this, list -> {
            adapter.submitList(list);
            adapter.notifyDataSetChanged();
        });
        // Redraws the current rows without supplying a new list.
        getVModel().getRefreshEvent().observe(this, event -> adapter.notifyDataSetChanged());
        // Fired after a deletion, so the screen closes once the post is gone.
        getVModel().getDeletedEvent().observe(this, event -> finish());
    }

    public final void onPreviousClick() {
        finish();
    }

    /** Sends the written comment; an empty one is refused. */
    public final void onNextClick() {
        String comment = dataBinding.commentInput.getText().toString();
        if (comment.isEmpty()) {
            Toast.makeText(this, "댓글을 입력하세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        getVModel().writeComment(comment);
        // The box is cleared as soon as writeComment returns, without waiting for the server's
        // answer.
        dataBinding.commentInput.setText("");
    }
}
