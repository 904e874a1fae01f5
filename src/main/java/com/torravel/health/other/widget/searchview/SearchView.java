package com.torravel.health.other.widget.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.torravel.health.databinding.SearchViewBinding;

/**
 * A search box: a text field and a search button. The button, or the keyboard's search action,
 * hands the trimmed text to the search callback and the query listener.
 */
public class SearchView extends LinearLayout {

    public interface SearchCallBack {
        void onSearch(String keyword);
    }

    /** The same callback under the name the diet and circle screens use. */
    public interface OnSearchCallBack extends SearchCallBack {
    }

    public interface SearchQueryListener {
        void onQuery(String searchInfo);
    }

    public final EditText searchEd;
    private SearchCallBack searchCallBack;
    private SearchQueryListener searchQueryListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SearchViewBinding binding = SearchViewBinding.inflate(LayoutInflater.from(context), this, true);
        searchEd = binding.searchEd;
        binding.searchBtn.setOnClickListener(v -> search());
        searchEd.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        String text = searchEd.getText().toString().trim();
        if (searchCallBack != null) {
            searchCallBack.onSearch(text);
        }
        if (searchQueryListener != null) {
            searchQueryListener.onQuery(text);
        }
    }

    public void setSearchCallBack(SearchCallBack searchCallBack) {
        this.searchCallBack = searchCallBack;
    }

    public SearchQueryListener getSearchQueryListener() {
        return searchQueryListener;
    }

    public void setSearchQueryListener(SearchQueryListener searchQueryListener) {
        this.searchQueryListener = searchQueryListener;
    }
}
