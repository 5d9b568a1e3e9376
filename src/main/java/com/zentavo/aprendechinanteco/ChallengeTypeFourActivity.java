package com.zentavo.aprendechinanteco;

import androidx.appcompat.app.AppCompatActivity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.StringUtils;
import app.ui.FourExitDialogClickListener;
import app.ui.FourResultClickListener;
import app.ui.Option;
import app.ui.TextOptionAdapter;
import app.ui.PlayFourClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

//Clase que se utiliza para construir desafíos de tipo 4 (audio)
public class ChallengeTypeFourActivity extends AppCompatActivity {

    public final static int DEFAULT_INDEX = 0;
    public TextView resultText;
    public ImageView closeButton;
    public ImageView audioButton;
    public String audioName;
    public String category;
    public String variant;
    public int variantIndex;
    public int totalChallenges;
    public int totalCompleted;
    public String answer;
    public String answerText;
    public RecyclerView optionsRecyclerView;
    public TextOptionAdapter optionsAdapter;
    public ProgressBar progressBar;
    public Button verifyButton;
    public Intent intent;
    public MediaPlayer player;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_challenge_type_four);

        //Se cargan los valores proporcionados por la activity anterior
        intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            //Nombre de la categoría
            category = StringUtils.removeAccents(extras.getString("category"));
            //Nombre de la variante lingüística
            variant = extras.getString("variant");
            totalChallenges = extras.getInt("totalChallenges");
            totalCompleted = extras.getInt("totalCompleted");
        }
        //Posición del arreglo correspondiente al nombre de la variante lingüística
        variantIndex = (variant.equals("usi")) ? 1 : 2;

        //Carga de palabras con su descripción
        ArrayList<Option> options = new ArrayList<>();
        int wordPackId = getResources().getIdentifier(category + "_array", "array", getPackageName());
        List<String> wordPack = Arrays.asList(getResources().getStringArray(wordPackId));
        Collections.shuffle(wordPack);
        // Builds 3 options, so the pack needs at least 3 entries. Each option is the image path
        // plus the variant text.
        for (int i = 0; i < 3; i++) {
            //Nombre de las imágenes (opciones)
            String imageName;
            //Nombre de las imágenes con formato de palabras para mostrar en pantalla (opciones)
            String name;
            //Se extraen los valores correspondientes de la variante indicada
            imageName = wordPack.get(i).split("_")[0];
            name = wordPack.get(i).split("_")[variantIndex];
            options.add(new Option(imageName, name));
        }
        Collections.shuffle(options);

        //Se determina valor de la respuesta y el texto correspondiente
        answer = options.get(DEFAULT_INDEX).imageName;
        answerText = options.get(DEFAULT_INDEX).imageName;

        //Se revuelven los valores en la lista de opciones
        Collections.shuffle(options);

        //Se inicializan e incrementan los valores de la barra de progreso del desafío
        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(totalChallenges * 10);
        progressBar.setProgress(totalCompleted * 10);

        //Se inicializa el botón de verificación (de la respuesta)
        verifyButton = findViewById(R.id.btnVerify);
        verifyButton.setEnabled(false);

        //Se inicializa el adaptador de opciones
        optionsAdapter = new TextOptionAdapter(this, category, verifyButton, "four");

        //Lista de opciones del desafío
        optionsRecyclerView = findViewById(R.id.optionsFourRecView);
        optionsRecyclerView.setAdapter(optionsAdapter);
        optionsRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        optionsAdapter.items = options;
        optionsAdapter.notifyDataSetChanged();

        //Botón de cierre
        closeButton = findViewById(R.id.imgClose);
        //Se define el comportamiento del botón
        closeButton.setOnClickListener(new FourExitDialogClickListener(this));

        //Se extrae el nombre de la imagen correcta
        answer = options.get(DEFAULT_INDEX).textName;
        answerText = options.get(DEFAULT_INDEX).imageName;
        audioName = StringUtils.removeAccents(answerText).toLowerCase().replace(" ", "_");

        //Se carga el audio del desafío
        int challengeAudioId = getResources().getIdentifier("raw/" + category.substring(0, 3) + "_" + StringUtils.removeAccents(audioName) + "_" + variant, null, getPackageName());
        player = MediaPlayer.create(this, challengeAudioId);
        //Botón de audio (desafío)
        audioButton = findViewById(R.id.imgAudio);
        //Se define el comportamiento del botón
        audioButton.setOnClickListener(new PlayFourClickListener(player));

        //Se revuelven los valores en la lista de opciones
        Collections.shuffle(options);

        //Se inicializan TextViews
        resultText = findViewById(R.id.txtResult);
        resultText.setText(R.string.placeholder_result_three);

        //Se establece el comportamiento al oprimir el botón (verificar o regresar)
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionsAdapter.enabled = false;
                Transition transition = new Fade();
                transition.setDuration(300);
                transition.addTarget(resultText);
                TransitionManager.beginDelayedTransition(findViewById(R.id.parent), transition);
                resultText.setVisibility(View.VISIBLE);
                //Si el texto coincide
                if (optionsAdapter.selectedText.equals(answer)) {
                    // Formats the path for display by turning "/" into "  - " and adding quotes.
                    // This text is shown in both the correct and incorrect messages.
                    answerText = "\"" + answerText.replace("/", "  - ") + "\"";
                    String resultMessage = getString(R.string.q_result_correct_sentence_audio, answerText);
                    resultText.setText(resultMessage);
                    resultText.setSelected(true);
                    totalCompleted++;
                    //Animación al incrementar la barra de progreso
                    ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", totalCompleted * 10);
                    animation.setDuration(300);
                    animation.start();
                    //Si el texto no coincide
                } else {
                    answerText = "\"" + answerText.replace("/", "  - ") + "\"";
                    answer = "\"" + answer.replace("_", "  - ") + "\"";
                    // The incorrect message takes the correct variant text first and the image
                    // path second.
                    String resultMessage = getString(R.string.q_result_incorrect_sentence_audio, answer, answerText);
                    resultText.setText(resultMessage);
                    resultText.setSelected(false);
                }
                verifyButton.setText(R.string.q_next);
                verifyButton.setSelected(true);
                // After verification, the button moves on through the result listener instead of
                // verifying again.
                verifyButton.setOnClickListener(new FourResultClickListener(ChallengeTypeFourActivity.this));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) player.release();
    }
}
