/*
 * Wraps the view tree of the favorite_notes_dialog layout: two AppCompatButtons, an EditText, an
 * ImageView, a TextInputLayout and a TextView, each found by id under a LinearLayout root. The
 * inflate overloads create the tree and pass it to bind. bind looks up all six views in a fixed
 * order and builds the wrapper only if it finds every one; otherwise it throws naming the first id
 * it could not find.
 */
package org.dalmenix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import org.dalmenix.app.R;

public final class FavoriteNotesDialogBinding implements ViewBinding {
  /**
   * Unlike the child views, the root has no public field; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnSaveNotes;

  @NonNull
  public final EditText etProductNotes;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout tilNotes;

  @NonNull
  public final TextView tvAddNoteTitle;

  private FavoriteNotesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnReset, @NonNull AppCompatButton btnSaveNotes,
      @NonNull EditText etProductNotes, @NonNull ImageView ivClose,
      @NonNull TextInputLayout tilNotes, @NonNull TextView tvAddNoteTitle) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSaveNotes = btnSaveNotes;
    this.etProductNotes = etProductNotes;
    this.ivClose = ivClose;
    this.tilNotes = tilNotes;
    this.tvAddNoteTitle = tvAddNoteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteNotesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteNotesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only for layout parameters, and the addView
    // below attaches the view. If attachToParent is true and parent is null, that addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.favorite_notes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteNotesDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the id that failed, and the lookup order decides which absent
    // view gets reported. For example, if btnReset is found but btnSaveNotes is not, the exception
    // names btnSaveNotes and the remaining four lookups never run.
    missingId: {
      id = R.id.btnReset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSaveNotes;
      AppCompatButton btnSaveNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveNotes == null) {
        break missingId;
      }

      id = R.id.etProductNotes;
      EditText etProductNotes = ViewBindings.findChildViewById(rootView, id);
      if (etProductNotes == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tilNotes;
      TextInputLayout tilNotes = ViewBindings.findChildViewById(rootView, id);
      if (tilNotes == null) {
        break missingId;
      }

      id = R.id.tvAddNoteTitle;
      TextView tvAddNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNoteTitle == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here rather than earlier.
      return new FavoriteNotesDialogBinding((LinearLayout) rootView, btnReset, btnSaveNotes,
          etProductNotes, ivClose, tilNotes, tvAddNoteTitle);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
