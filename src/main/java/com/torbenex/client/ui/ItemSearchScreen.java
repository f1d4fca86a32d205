package com.torbenex.client.ui;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.pokemon.Species;
import com.torbenex.client.ClientDropDataManager;
import com.torbenex.data.ItemDropData;
import com.torbenex.data.TypeDropSource;
import com.mojang.blaze3d.systems.RenderSystem;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_7923;

import org.lwjgl.glfw.GLFW;

/**
 * GUI pour rechercher et défiler les objets et leurs sources de drops
 */
public class ItemSearchScreen extends class_437 {
    private static final class_2960 GUI_TEXTURE = class_2960.method_60655("torbenex", "gui/dropitemgui.png");
    /**
     * The texture is drawn with region and texture size both set to these values, so the PNG must
     * be exactly 390 by 230.
     */
    private static final int UI_WIDTH = 390;
    private static final int UI_HEIGHT = 230;
    
    private int uiLeft;
    private int uiTop;
    private final class_437 parent;
    private class_342 searchBox;
    
    private int leftScrollY = 0;
    private int rightScrollY = 0;
    private int leftMaxScroll = 0;
    private int rightMaxScroll = 0;
    
    private List<ItemDropData> allItems = new ArrayList<>();
    private List<ItemDropData> filteredItems = new ArrayList<>();
    private ItemDropData selectedItem = null;
    
    // Dimensions et positions calculées pour chaque section
    private static final int ITEM_HEIGHT = 28;
    /**
     * The row pitch is ITEM_HEIGHT + ITEM_GAP = 30. Drawing, scroll limits and click hit-testing
     * all rely on this same pitch.
     */
    private static final int ITEM_GAP = 2;
    
    // Colonne de gauche
    private static final int LEFT_X_OFFSET = 20;
    private static final int LEFT_Y_OFFSET = 60;
    private static final int LEFT_WIDTH = 145;
    private static final int LEFT_HEIGHT = 158;
    
    // Séparateur
    private static final int SEPARATOR_OFFSET = 8;
    
    // Colonne de droite - commence juste après le séparateur
    private static final int RIGHT_X_OFFSET = 6;
    /**
     * Measured from uiLeft, the right column starts at 20 + 145 + 8 + 6 = 179 and ends at 364,
     * inside the 390-wide texture.
     */
    private static final int RIGHT_WIDTH = 185;
    private static final int RIGHT_HEIGHT = 158;

    
    /**
     * Items are loaded once here. Data synced after the screen is built only shows in a newly
     * built screen.
     */
    public ItemSearchScreen(class_437 parent) {
        super(class_2561.method_43471("screen.torbenex.title"));
        this.parent = parent;
        loadAllItems();
    }
    
    /**
     * This can run again when the screen is resized. The search box is then rebuilt empty, so the
     * filter is reset to the full list to match it. leftMaxScroll is not set here; the left panel
     * recomputes it each frame.
     */
    @Override
    protected void method_25426() {
        // This centres the panel: on an 854-wide screen, uiLeft is (854 - 390) / 2 = 232. The
        // value goes negative when the window is narrower than 390.
        uiLeft = (this.field_22789 - UI_WIDTH) / 2;
        uiTop = (this.field_22790 - UI_HEIGHT) / 2;
        
        // Barre de recherche centrée en haut
        int searchWidth = 290;
        // The box is centred inside the panel, with (390 - 290) / 2 = 50 pixels on each side.
        int searchX = uiLeft + (UI_WIDTH - searchWidth) / 2;
        this.searchBox = new class_342(
            this.field_22793,
            searchX,
            uiTop + 25,
            searchWidth,
            20,
            class_2561.method_43471("screen.torbenex.search")
        );
        this.searchBox.method_1880(64);
        this.searchBox.method_47404(class_2561.method_43471("screen.torbenex.search_placeholder"));
        // Every text change re-filters the full list.
        this.searchBox.method_1863(s -> onSearchChanged());
        this.method_37063(this.searchBox);
        
        // Initialisation des données filtrées
        this.filteredItems = new ArrayList<>(allItems);
    }
    
    private void loadAllItems() {
        // When unsynced, the list stays empty and the screen has nothing to pick.
        if (!ClientDropDataManager.isSynced()) {
            return;
        }
        
        allItems = new ArrayList<>(ClientDropDataManager.getAllDropData());
        // Items are sorted by the same name the list shows, so custom names sort among item names.
        allItems.sort(Comparator.comparing(i -> getDisplayName(i)));
    }
    
    private void onSearchChanged() {
        String query = this.searchBox.method_1882().toLowerCase().trim();
        if (query.isEmpty()) {
            filteredItems = new ArrayList<>(allItems);
        } else {
            // Normaliser la requête (enlever accents et rendre insensible à la casse)
            String normalized = normalize(query);
            // Both the query and the names go through normalize, so "poke ball" matches "Poké
            // Ball": each becomes "pokeball".
            filteredItems = allItems.stream()
                .filter(item -> {
                    // Recherche dans le nom affiché (customName ou itemName)
                    String displayName = normalize(getDisplayName(item));
                    if (displayName.contains(normalized)) {
                        return true;
                    }
                    
                    // Recherche aussi directement dans le nom de l'item si pas de customName
                    if (!item.hasCustomName()) {
                        String itemName = normalize(getItemName(item.getDisplayItemId()));
                        return itemName.contains(normalized);
                    }
                    return false;
                })
                .collect(Collectors.toList());
        }
        // A new filter always starts the list at the top. Max scroll is rows × 30 − 158: 10 rows
        // give 142, and 5 rows give 0.
        leftScrollY = 0;
        // Ajouter 2 pour l'espacement vertical
        leftMaxScroll = Math.max(0, filteredItems.size() * (ITEM_HEIGHT + ITEM_GAP) - LEFT_HEIGHT);
    }
    
    private String normalize(String s) {
        // NFD splits an accented letter into its base letter plus a combining mark, and the \p{M}
        // pass drops the mark. Spaces are removed too, so word spacing never blocks a match.
        return Normalizer.normalize(s, Normalizer.Form.NFD)
            .replaceAll("\\p{M}+", "") // enlève accents
            .toLowerCase(Locale.ROOT)
            .replace(" ", ""); // nettoie espaces
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Blend stays on for the texture and the translucent row fills. The shader colour is reset
        // to white so no earlier tint carries into the texture.
        RenderSystem.enableBlend();
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        
        // The background is drawn first so the widgets and panels below sit on top of it.
        context.method_25290(GUI_TEXTURE, uiLeft, uiTop, 0.0f, 0.0f, UI_WIDTH, UI_HEIGHT, UI_WIDTH, UI_HEIGHT);
        
        // Titre centré
        int titleWidth = this.field_22793.method_27525(this.field_22785);
        int titleX = uiLeft + (UI_WIDTH - titleWidth) / 2;
        context.method_51439(this.field_22793, this.field_22785, titleX, uiTop + 12, 0xFFFFFF, false);
        
        // Calcul des positions des panneaux
        int leftX = uiLeft + LEFT_X_OFFSET;
        int leftY = uiTop + LEFT_Y_OFFSET;
        int separatorX = leftX + LEFT_WIDTH + SEPARATOR_OFFSET;
        int rightX = separatorX + RIGHT_X_OFFSET;
        int rightY = leftY;
        
        // Ligne de séparation GRISE entre les colonnes
        context.method_25294(separatorX, leftY, separatorX + 1, leftY + LEFT_HEIGHT, 0xFF888888);
        
        // Rendu de la barre de recherche
        super.method_25394(context, mouseX, mouseY, delta);
        
        // Rendu de la colonne de gauche (liste des items)
        renderLeftPanel(context, mouseX, mouseY, leftX, leftY);
        
        // Rendu de la colonne de droite (détails de l'item sélectionné)
        renderRightPanel(context, mouseX, mouseY, rightX, rightY);
    }
    
    private void renderLeftPanel(class_332 context, int mouseX, int mouseY, int leftX, int leftY) {
        // Scissor pour le clipping
        context.method_44379(leftX, leftY, leftX + LEFT_WIDTH, leftY + LEFT_HEIGHT);
        
        int y = leftY - leftScrollY;
        // Hauteur d'item + espacement pour le calcul des positions
        int itemTotalHeight = ITEM_HEIGHT + ITEM_GAP;
        for (ItemDropData item : filteredItems) {
            // Vérifier si l'item est visible après décalage du scroll
            if (y + ITEM_HEIGHT < leftY || y > leftY + LEFT_HEIGHT) {
                y += itemTotalHeight;
                continue;
            }
            
            // Vérifier si la souris survole cet item
            boolean hovered = mouseX >= leftX && mouseX < leftX + LEFT_WIDTH &&
                            mouseY >= y && mouseY < y + ITEM_HEIGHT;
            
            // Rows are compared by reference. A re-filter keeps the same objects from allItems, so
            // the selection stays highlighted while it is still listed.
            boolean selected = item == selectedItem;
            
            // Fond semi-transparent selon l'état
            int bgColor = selected ? 0xAA2B5FD9 : (hovered ? 0x66444444 : 0x33222222);
            context.method_25294(leftX, y, leftX + LEFT_WIDTH, y + ITEM_HEIGHT, bgColor);
            
            // Ligne de séparation subtile
            if (!selected && !hovered) {
                context.method_25294(leftX, y + ITEM_HEIGHT - 1, leftX + LEFT_WIDTH, y + ITEM_HEIGHT, 0x33FFFFFF);
            }
            
            // Récupérer l'icône de l'item
            class_1799 stack = getItemStack(item.getDisplayItemId());
            
            // Rendre l'icône de l'item à gauche (sans effets visuels)
            if (!stack.method_7960()) {
                context.method_51427(stack, leftX + 4, y + 6);
            } else {
                // Si pas d'item trouvé, afficher un placeholder visible
                context.method_25294(leftX + 4, y + 6, leftX + 20, y + 22, 0xAA444444);
                context.method_51433(this.field_22793, "?", leftX + 10, y + 11, 0xFFFFFF, false);
            }
            
            // Nom de l'item (customName ou itemName)
            String displayName = getDisplayName(item);
            // Si customName, on le colore en couleur spécifiée sinon couleur standard blanche (garder 0xFFFFFFFF compatible moteur)
            int textColor = item.hasCustomName() ? (0xFF000000 | item.getCustomColorInt()) : 0xFFFFFFFF;
            
            // Afficher uniquement le nom de l'item sans le Pokémon
            context.method_51433(this.field_22793, displayName, leftX + 28, y + 10, textColor, false);
            
            y += itemTotalHeight;
        }
        
        context.method_44380();
        // This is recomputed each frame, so the limit also holds after init, which never sets it.
        leftMaxScroll = Math.max(0, filteredItems.size() * (ITEM_HEIGHT + ITEM_GAP) - LEFT_HEIGHT);
    }
    
    private void renderRightPanel(class_332 context, int mouseX, int mouseY, int rightX, int rightY) {
        if (selectedItem == null) {
            return; // Ne rien afficher tant qu'aucun item n'est sélectionné
        }
        
        // Scissor pour le clipping de la zone droite
        context.method_44379(rightX, rightY, rightX + RIGHT_WIDTH, rightY + RIGHT_HEIGHT);
        
        // The 12-pixel top margin moves together with the scroll offset.
        int y = rightY - rightScrollY + 12;
        String displayItemId = selectedItem.getDisplayItemId();
        // Clipping is already enabled at this point, so this early return must disable it to keep
        // the enable/disable pair balanced.
        if (displayItemId == null) {
            context.method_44380();
            return;
        }
        
        // Afficher l'icône de l'item
        class_1799 stack = getItemStack(displayItemId);
        if (!stack.method_7960()) {
            context.method_51427(stack, rightX + 12, y - 4);
        }
        
        // Nom de l'item (customName ou itemName)
        String displayName = getDisplayName(selectedItem);
        // Si customName, on le colore en couleur spécifiée sinon couleur standard blanche (garder 0xFFFFFFFF compatible moteur)
        int textColor = selectedItem.hasCustomName() ? (0xFF000000 | selectedItem.getCustomColorInt()) : 0xFFFFFFFF;
        context.method_51433(this.field_22793, displayName, rightX + 36, y, textColor, false);
        
        y += 20;
        
        // Ligne de séparation CLAIRE
        context.method_25294(rightX + 8, y, rightX + RIGHT_WIDTH - 8, y + 1, 0x66FFFFFF);
        y += 8;
        
        // Récupérer les différentes sources de drop
        List<ItemDropData.DropSource> pokemonSources = selectedItem.getDropSources();
        List<TypeDropSource> typeSources = selectedItem.getTypeDropSources();
        List<String> customMethods = selectedItem.getCustomMethods();
        
        // Texte des sources de drop (Pokémon)
        if (!pokemonSources.isEmpty()) {
            String droppedBy = class_2561.method_43469("screen.torbenex.dropped_by", pokemonSources.size()).getString();
            context.method_51433(this.field_22793, droppedBy, rightX + 12, y, 0xCCCCCC, false);
            y += 20;
            
            // Liste des Pokémon/sources
            for (ItemDropData.DropSource drop : pokemonSources) {
                // Nom du Pokémon
                String speciesName = getSpeciesName(drop.getPokemonName());
                
                // Ajouter la dimension si présente
                if (!drop.getDimension().isEmpty()) {
                    speciesName += " (" + drop.getDimension() + ")";
                }
                context.method_51433(this.field_22793, "• " + speciesName, rightX + 16, y, 0xFFFFFF, false);
                y += 14;
                
                // Type de source
                String sourceTypeKey = "source." + drop.getSourceType();
                String sourceTypeText = class_2561.method_43471(sourceTypeKey).getString();
                // Ne pas afficher si c'est juste la clé non traduite
                if (!sourceTypeText.equals(sourceTypeKey)) {
                    context.method_51433(this.field_22793, "  " + sourceTypeText, rightX + 20, y, 0xFFAA55, false);
                    y += 12;
                }
                
                // Quantité
                String qtyText;
                // A range is shown only when max exceeds min. Otherwise the single getQuantity
                // value is shown.
                if (drop.getMaxQuantity() > drop.getMinQuantity()) {
                    qtyText = class_2561.method_43469("screen.torbenex.quantity", drop.getMinQuantity() + "-" + drop.getMaxQuantity()).getString();
                } else {
                    qtyText = class_2561.method_43469("screen.torbenex.quantity", drop.getQuantity()).getString();
                }
                context.method_51433(this.field_22793, "  " + qtyText, rightX + 20, y, 0xAAAA55, false);
                y += 12;
                
                // Pourcentage avec 1 chiffre après la virgule
                String pctText = class_2561.method_43469("screen.torbenex.percentage", String.format("%.1f", drop.getDropRate())).getString();
                context.method_51433(this.field_22793, "  " + pctText, rightX + 20, y, 0x55AAFF, false);
                y += 18;
                
                // Ligne de séparation subtile
                context.method_25294(rightX + 16, y, rightX + RIGHT_WIDTH - 16, y + 1, 0x33FFFFFF);
                y += 6;
            }
        }
        
        // Texte des sources de drop (Types)
        if (!typeSources.isEmpty()) {
            if (!pokemonSources.isEmpty()) {
                y += 10; // Espacement entre sections
            }
            
            String typeHeader = class_2561.method_43471("screen.torbenex.dropped_by_type").getString();
            context.method_51433(this.field_22793, typeHeader, rightX + 12, y, 0xCCCCCC, false);
            y += 20;
            
            // Liste des types
            for (TypeDropSource typeSource : typeSources) {
                // Nom du type traduit
                String translatedType = class_2561.method_43471("type.torbenex." + typeSource.getType().toLowerCase()).getString();
                String typeText = class_2561.method_43469("screen.torbenex.type_drop_text", translatedType).getString();
                context.method_51433(this.field_22793, typeText, rightX + 16, y, 0xFF88FF, false);
                y += 14;
                
                // Quantité
                String qtyText = class_2561.method_43469("screen.torbenex.quantity", typeSource.getQuantity()).getString();
                context.method_51433(this.field_22793, "  " + qtyText, rightX + 20, y, 0xAAAA55, false);
                y += 12;
                
                // Pourcentage avec 1 chiffre après la virgule
                String pctText = class_2561.method_43469("screen.torbenex.percentage", String.format("%.1f", typeSource.getDropRate())).getString();
                context.method_51433(this.field_22793, "  " + pctText, rightX + 20, y, 0x55AAFF, false);
                y += 18;
                
                // Ligne de séparation subtile
                context.method_25294(rightX + 16, y, rightX + RIGHT_WIDTH - 16, y + 1, 0x33FFFFFF);
                y += 6;
            }
        }
        
        // Méthodes d'obtention personnalisées
        if (!customMethods.isEmpty()) {
            if (!pokemonSources.isEmpty() || !typeSources.isEmpty()) {
                y += 10; // Espacement entre sections
            }
            
            String methodHeader = class_2561.method_43471("screen.torbenex.obtention_methods").getString();
            context.method_51433(this.field_22793, methodHeader, rightX + 12, y, 0xCCCCCC, false);
            y += 20;
            
            // Liste des méthodes
            for (String method : customMethods) {
                context.method_51433(this.field_22793, "• " + method, rightX + 16, y, 0xAAFF55, false);
                y += 16;
            }
            
            y += 6; // Petit espace après la section
        }
        
        context.method_44380();
        
        // Calculer la hauteur totale du contenu pour le scroll
        int contentHeight = y - rightY + rightScrollY;
        rightMaxScroll = Math.max(0, contentHeight - RIGHT_HEIGHT);
    }
    
    private class_1799 getItemStack(String itemId) {
        // A null id means itemId does not parse as an identifier. The empty stack returned is what
        // callers treat as no icon.
        class_2960 id = class_2960.method_12829(itemId);
        if (id == null) {
            // Impossible de parser l'ID, retourner un stack vide
            return class_1799.field_8037;
        }
        
        class_1792 item = class_7923.field_41178.method_10223(id);
        
        // Si l'item n'est pas trouvé, réessayer en inversant tirets et underscores
        if (item == null || item == class_1802.field_8162) {
            String altItemId = null;
            
            // Convertir les tirets en underscores, ou inversement
            if (itemId.contains("-")) {
                altItemId = itemId.replace("-", "_");
            } else if (itemId.contains("_")) {
                altItemId = itemId.replace("_", "-");
            }
            
            if (altItemId != null) {
                class_2960 altId = class_2960.method_12829(altItemId);
                if (altId != null) {
                    class_1792 altItem = class_7923.field_41178.method_10223(altId);
                    if (altItem != null && altItem != class_1802.field_8162) {
                        item = altItem;
                    }
                }
            }
        }
        
        // Si l'item existe, retourner le stack
        if (item != null && item != class_1802.field_8162) {
            return new class_1799(item);
        }
        
        // Item non trouvé, retourner un stack vide
        return class_1799.field_8037;
    }
    
    private String getDisplayName(ItemDropData data) {
        if (data.hasCustomName()) {
            return data.getCustomName();
        }
        return getItemName(data.getDisplayItemId());
    }
    
    private String getItemName(String itemId) {
        // Essayer d'obtenir le nom via l'item lui-même
        class_1799 stack = getItemStack(itemId);
        if (!stack.method_7960()) {
            return stack.method_7964().getString();
        }
        
        // Sinon, formater le nom à partir de l'ID
        String[] parts = itemId.split(":");
        if (parts.length > 1) {
            String itemName = parts[1].replace("_", " ").replace("-", " ");
            // Capitaliser chaque mot
            String[] words = itemName.split(" ");
            StringBuilder formatted = new StringBuilder();
            for (String word : words) {
                if (!word.isEmpty()) {
                    formatted.append(Character.toUpperCase(word.charAt(0)))
                            .append(word.substring(1).toLowerCase())
                            .append(" ");
                }
            }
            return formatted.toString().trim();
        }
        return itemId;
    }
    
    /**
     * Any exception from the species lookup falls through to the text fallback. Only the first
     * letter is capitalised, so "mod:mr_mime" becomes "Mr mime".
     */
    private String getSpeciesName(String speciesId) {
        // Essayer d'obtenir le nom traduit depuis l'API Cobblemon
        try {
            class_2960 id = class_2960.method_12829(speciesId);
            if (id != null) {
                Species species = PokemonSpecies.INSTANCE.getByIdentifier(id);
                if (species != null) {
                    return species.getTranslatedName().getString();
                }
            }
        } catch (Exception e) {
            // Si erreur, utiliser le fallback
        }
        
        // Fallback : extraire le nom après le namespace et mettre la première lettre en majuscule
        String[] parts = speciesId.split(":");
        if (parts.length > 1) {
            return capitalizeFirst(parts[1].replace("_", " "));
        }
        return capitalizeFirst(speciesId.replace("_", " "));
    }
    
    private String capitalizeFirst(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }
    
    @Override
    public boolean method_25402(double mx, double my, int button) {
        int leftX = uiLeft + LEFT_X_OFFSET;
        int leftY = uiTop + LEFT_Y_OFFSET;
        
        // Vérifier si on a cliqué sur un item
        if (mx >= leftX && mx < leftX + LEFT_WIDTH && my >= leftY && my < leftY + LEFT_HEIGHT) {
            // The click is converted to a content-relative y, then to a row index with the
            // 30-pixel pitch. For example, 45 pixels below the top at scroll 0 gives index 1. The
            // 2-pixel gap under a row counts as that row.
            int relY = (int) (my - leftY + leftScrollY);
            int index = relY / (ITEM_HEIGHT + ITEM_GAP);
            
            // Clicks below the last row fall through to the default handling. Selecting an item
            // resets the detail scroll to the top.
            if (index >= 0 && index < filteredItems.size()) {
                selectedItem = filteredItems.get(index);
                rightScrollY = 0;
                return true;
            }
        }
        
        return super.method_25402(mx, my, button);
    }
    
    @Override
    public boolean method_25401(double mx, double my, double hScroll, double vScroll) {
        // hScroll est le défilement horizontal, vScroll celui de la molette verticale
        double delta = vScroll != 0 ? vScroll : hScroll;
        
        // Calcul des zones de scroll
        int leftX = uiLeft + LEFT_X_OFFSET;
        int leftY = uiTop + LEFT_Y_OFFSET;
        int separatorX = leftX + LEFT_WIDTH + SEPARATOR_OFFSET;
        int rightX = separatorX + RIGHT_X_OFFSET;
        int rightY = leftY;
        
        // Vérifier la zone de scroll de la liste de gauche
        if (mx >= leftX && mx < leftX + LEFT_WIDTH && my >= leftY && my < leftY + LEFT_HEIGHT) {
            // One notch moves 20 pixels, less than the 30-pixel row pitch, and the result is
            // clamped to 0..leftMaxScroll.
            leftScrollY = class_3532.method_15340(leftScrollY - (int) (delta * 20), 0, leftMaxScroll);
            return true;
        }
        
        // Vérifier la zone de scroll de la colonne de droite
        if (mx >= rightX && mx < rightX + RIGHT_WIDTH && my >= rightY && my < rightY + RIGHT_HEIGHT) {
            // The limit is the rightMaxScroll computed during the last render of the selected
            // item.
            rightScrollY = class_3532.method_15340(rightScrollY - (int) (delta * 20), 0, rightMaxScroll);
            return true;
        }
        
        return super.method_25401(mx, my, hScroll, vScroll);
    }
    
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Intercepter Enter pour empêcher la fermeture si la barre de recherche est focalisée
        if (this.searchBox.method_25370() && (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER)) {
            return true; // Consommer l'événement sans fermer
        }
        
        return super.method_25404(keyCode, scanCode, modifiers);
    }
    
    @Override
    public void method_25419() {
        // This returns to parent, which both DropListAPI and KeybindHandler pass as null.
        this.field_22787.method_1507(parent);
    }
    
    @Override
    public boolean method_25421() {
        return false;
    }
    
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float partialTick) {
        // Ne pas rendre de fond ici car nous avons notre propre fond en PNG
    }
    
    @Override
    public boolean method_25422() {
        return true;
    }
}
