/*
 * Shows one article on a home card. onCreateView inflates the binding and makes a tap on the whole
 * card open the learn home. onViewCreated then links two streams: each dashboard update asks the
 * view model for an article for the stored user id, and each article pair that comes back is drawn
 * by bindArticle. Tapping the image, title, duration or author opens that article's detail screen.
 */
package com.calnovex.patient.home.cards.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.DashboardViewModel
import com.calnovex.patient.home.cards.HomeCardFragment
import com.calnovex.patient.models.learn.Article
import app.binding.medication.MedicationDetailBinding
import extensions.loadImage
import extensions.setVisibleWithOpacity
import flavor.FlavorConfig
import app.learn2.LearnCardViewModel
import app.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.R
import app.storage.UserPreferences
import java.util.Locale

class LearnCardHomeFragment : HomeCardFragment() {

    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onViewCreated, so
     * bindArticle and openArticle can rely on it being set.
     */
    private lateinit var binding: MedicationDetailBinding
    private val viewModel: LearnCardViewModel by viewModel()
    private val contentStore: UserPreferences by inject()
    private val navigator: Navigator by inject()
    private val preferences: FlavorConfig by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When no user id is stored, the update is ignored and no article is requested.
        viewModel.dashboardData.observe(viewLifecycleOwner) {
            contentStore.userId?.also { viewModel.getArticle(it) }
        }

        viewModel.articles.observe(viewLifecycleOwner) {
            // Skips pairs that arrive while the fragment is not added, because bindArticle reads
            // resources and the context.
            if (isAdded) bindArticle(it)
        }
    }

    /**
     * The pair holds the article and the address passed on to the detail screen. A null pair or a
     * null article leaves the card unchanged.
     */
    fun bindArticle(p: Pair<Article, String>?) {
        val article = p?.first
        if (article != null && p != null) {
            if (context != null) {
                if (!article.image.isNullOrBlank()) {
                    binding.image.loadImage(article.image!!, applyExtraOption = true)
                }
            }
            binding.valueText.text = article.title
            // Duration is shown only when the article has a length. Without one, the view is
            // hidden and its old text is left as it was.
            binding.duration.setVisibleWithOpacity(article.length != null)

            val length = article.length
            if (length != null) {
                binding.duration.text = String.format(getString(R.string.duration_to_read), length.toInt(), Locale.getDefault())
            }

            binding.authorTv.setVisibleWithOpacity(!article.author.isNullOrBlank())
            // The author line is hidden for a blank name, but a non-null blank name still gets
            // formatted text and still goes through the flavor check.
            article.author?.let { name ->
                binding.authorTv.text = getString(R.string.by_s).format(name)
                // In the gerdhelp flavor the icon is hidden for articles by other authors
                if (preferences.getFlavorName() == "gerdhelp" && !name.equals("DoctorPlan", true)) {
                    binding.icon.setVisibleWithOpacity(false)
                }
            }

            // All four views open the same detail screen, with the pair's second value as the
            // address.
            binding.image.setOnClickListener { openArticle(article, p.second) }
            binding.valueText.setOnClickListener { openArticle(article, p.second) }
            binding.duration.setOnClickListener { openArticle(article, p.second) }
            binding.authorTv.setOnClickListener { openArticle(article, p.second) }
        }
    }

    private fun openArticle(article: Article, url: String) {
        // Does nothing once the fragment has no context, for example after it is detached.
        context?.also { navigator.openArticleDetail(it, article, url, article.image, binding.image) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MedicationDetailBinding.inflate(inflater, container, false)
        binding.root.setOnClickListener { navigator.openLearnHome(requireContext()) }
        return binding.root
    }

    override val cardContent: DashboardViewModel get() = viewModel
}
